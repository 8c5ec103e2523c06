/*
 * Handles single taps on terminal icons in an osmdroid overlay. It finds the terminal whose ID
 * string equals the item's uid, unmarks the previous terminal, marks this one, and shows a
 * MerchantInfoSheet whose callback removes the overlay at previousTerminalIndex. Long presses
 * return false, so they are not consumed.
 */
package tj.alif.mobi.map

import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.OverlayItem
import tj.alif.mobi.core.model.config.Terminal

/**
 * Listener for terminal icon taps on the map.
 */
private class TerminalTapListener(
    private val terminals: List<Terminal>,
    private val fragment: MapFragment
) : ItemizedIconOverlay.OnItemGestureListener<OverlayItem> {

    override fun onItemSingleTapUp(index: Int, item: OverlayItem?): Boolean {
        // This throws if the item is null or if no terminal ID matches its uid.
        val terminal = terminals.find { it.terminalID.toString() == item?.uid }!!

        fragment.previousTerminal?.let {
            fragment.setMarker(it, false)
        }

        fragment.setMarker(terminal, true)

        val terminalInfoFragment = MerchantInfoSheet.newInstance(terminal) {
            // Remove marker
            val mapView = fragment.binding.map
            mapView.overlays.removeAt(fragment.previousTerminalIndex)
            fragment.binding.map.invalidate()
        }

        terminalInfoFragment.show(
            fragment.activity!!.supportFragmentManager,
            "terminalInfo"
        )
        return true
    }

    override fun onItemLongPress(index: Int, item: OverlayItem?): Boolean = false
}
