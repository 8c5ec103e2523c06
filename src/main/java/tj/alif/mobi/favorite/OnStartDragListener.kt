package tj.alif.mobi.favorite

import androidx.recyclerview.widget.RecyclerView

/**
 * Declared as a fun interface, so a lambda can be passed as the drag-start callback.
 */
fun interface OnStartDragListener {
    /**
     * Called when the view starts being dragged.
     *
     * @param viewHolder The holder for the view that started dragging.
     */
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder?)
}
