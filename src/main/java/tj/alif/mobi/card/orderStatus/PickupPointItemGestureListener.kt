/*
 * Handles gestures on the map's pickup point items. A single tap opens OrderMapBottomSheet for the
 * point given at construction, shown in the fragment's child fragment manager. Long presses are
 * left unhandled.
 */
package tj.alif.mobi.card.orderStatus

import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.OverlayItem
import tj.alif.mobi.core.model.card.OrderStatusPayload

class PickupPointItemGestureListener(
    private val pickupPoint: OrderStatusPayload.PickupPoint,
    private val fragment: OrderMapFragment,
) : ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {
    override fun onItemSingleTapUp(index: Int, item: OverlayItem?): Boolean {
        // The tapped index and item are ignored.
        val sheet = OrderMapBottomSheet.newInstance(pickupPoint = pickupPoint)
        sheet.show(fragment.childFragmentManager,null)
        // True marks the tap as consumed.
        return true
    }

    override fun onItemLongPress(index: Int, item: OverlayItem?): Boolean {
        return false
    }
}
