/*
 * Opens a MapDetailBottomSheet on the activity's fragment manager when the collected flag is true.
 * A false value is ignored and does not close a sheet that is already open.
 */
package tj.alif.mobi.maps.presentation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import tj.alif.mobi.maps.presentation.screens.MapDetailBottomSheet

class MapFragmentDetailSheetCollector(
    private val fragment: MapFragment
) {

    suspend operator fun invoke(isShow: Boolean) {
        if (isShow) {
            // The sheet's callback centers the camera on the chosen coordinate and collapses the
            // fragment's bottom sheet with a 360 peek height. The state is only set when the sheet
            // is not already collapsed.
            MapDetailBottomSheet(fragment.viewModel) { lat, lon ->
                fragment.moveCameraToPoint(Point(lat, lon))
                fragment.bottomSheetBehavior.peekHeight = 360
                if (fragment.bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }.apply {
                show(
                    fragment.requireActivity()
                        .supportFragmentManager, tag
                )
            }
        }
    }

}
