package tj.alif.mobi.common.extensions

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.utils.ItemMoveListener
import java.lang.ref.WeakReference
import java.util.WeakHashMap

private val dragHelpers = WeakHashMap<RecyclerView, WeakReference<ItemTouchHelper>>()

/**
 * Turns long-press reordering of the rows on or off. The adapter must be an ItemMoveListener:
 * it is told of every move and the row is moved on screen. Calling it again replaces the helper,
 * so a list never gets two.
 */
fun RecyclerView.enableDragAndDrop(enable: Boolean) {
    dragHelpers.remove(this)?.get()?.attachToRecyclerView(null)
    if (!enable) return
    val dirs = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
    val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(dirs, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val listener = recyclerView.adapter as? ItemMoveListener ?: return false
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
            listener.onItemMoved(from, to)
            recyclerView.adapter?.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })
    helper.attachToRecyclerView(this)
    dragHelpers[this] = WeakReference(helper)
}
