/*
 * Handles the result of a location permission request. If either fine or coarse location was
 * granted, it fetches the current location and loads maps for that point. Otherwise it raises the
 * settings dialog flag on the view model.
 */
package tj.alif.mobi.maps.presentation

import android.Manifest
import androidx.activity.result.ActivityResultCallback

class MapFragmentLocationPermissionCallback(
    private val fragment: MapFragment,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // A missing key gives null, and the == true checks treat null as not granted.
        val fineLocationGranted = result[Manifest.permission.ACCESS_FINE_LOCATION]
        val coarseLocationGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION]

        if (fineLocationGranted == true || coarseLocationGranted == true) {
            fragment.getCurrentLocation { location ->
                fragment.getMapsWithUserPoint(location)
            }
        } else {
            fragment.viewModel.showDialogSittings.value = true
        }
    }
}
