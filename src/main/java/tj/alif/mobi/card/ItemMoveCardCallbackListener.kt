package tj.alif.mobi.card

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.adapters.CardAdapter

/**
 * Drag to reorder the card list: a row dragged up or down is moved in the adapter's list (no swipe). The drag starts
 * from the row's handle (the adapter's OnStartDragListener), not on a long press.
 */
class ItemMoveCardCallbackListener(private val adapter: CardAdapter) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
