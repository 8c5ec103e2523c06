/*
 * Composes two settings dialogs and the maps list, and drives the fragment's camera and bottom
 * sheet from their callbacks. Each dialog is shown only while its view model flag is true.
 * Confirming either dialog opens a system settings screen. Dismissing either one clears its own
 * flag, recenters the camera on dushanbePoint and loads the default maps. The list callbacks
 * change the bottom sheet's peek height and state, so they act on the same sheet the detail sheet
 * collector collapses.
 */
package tj.alif.mobi.maps.presentation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import tj.abubakr.maps.R
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.maps.presentation.screens.MapsListScreen

class MapFragmentPermissionContent(
    private val fragment: MapFragment
) {

    @Composable
    operator fun invoke() {
        // Both flags are collected with the lifecycle, so each change recomposes this content. If
        // both are true at once, both dialogs are composed.
        val showSheetDialog by fragment.viewModel.showDialogSittings.collectAsStateWithLifecycle()
        val showSheetGPS by fragment.viewModel.showGPSDialogSittings.collectAsStateWithLifecycle()

        // Confirming here opens the location source settings without clearing
        // showGPSDialogSittings.
        if (showSheetGPS) {
            ConfirmAlertDialog(
                title = stringResource(R.string.order_cour_need_permission),
                description = stringResource(R.string.map_need_permission),
                positiveButtonText = stringResource(R.string.settings),
                negativeButtonText = stringResource(R.string.cancel),
                onConfirmClick = {
                    fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                onDismissClick = {
                    fragment.viewModel.showGPSDialogSittings.value = false
                    fragment.moveCameraToPoint(fragment.dushanbePoint)
                    fragment.getMapsDefault()
                },
            )
        }

        // This flag is the one raised when location permission is denied. Confirming opens the app
        // details settings page for the package given in the URI.
        if (showSheetDialog) {
            ConfirmAlertDialog(
                title = stringResource(R.string.order_cour_need_permission),
                description = stringResource(R.string.map_need_permission),
                positiveButtonText = stringResource(R.string.settings),
                negativeButtonText = stringResource(R.string.cancel),
                onConfirmClick = {
                    fragment.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:tj.alif.mobi")
                        )
                    )
                },
                onDismissClick = {
                    fragment.viewModel.showDialogSittings.value = false
                    fragment.moveCameraToPoint(fragment.dushanbePoint)
                    fragment.getMapsDefault()
                },
            )
        }


        // Selecting an item centers the camera and collapses the sheet with a 360 peek height.
        // These are the same steps the detail sheet callback takes.
        MapsListScreen(
                viewModel = fragment.viewModel,
                navigateToMap = { lat, lon ->
                    fragment.moveCameraToPoint(Point(lat, lon))
                    fragment.bottomSheetBehavior.peekHeight = 360
                    if (fragment.bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                },
                scrolling = { setEnabled ->
                    if (!setEnabled){
                        // Disabled scrolling raises the peek height to 20000, and enabled
                        // scrolling puts it back to 360.
                        fragment.bottomSheetBehavior.peekHeight = 20000
                    }else{
                        fragment.bottomSheetBehavior.peekHeight = 360
                    }

                },
                searchFocusState = { hasText ->
                    if (
                        hasText && fragment.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED
                    ) {
                        // Text in the search field expands the sheet. Clearing the text does not
                        // collapse it again.
                        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            )

    }

}
