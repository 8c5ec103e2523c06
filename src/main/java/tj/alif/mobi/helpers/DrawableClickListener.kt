/*
 * Callback that reports which side's drawable of a view was clicked.
 */
package tj.alif.mobi.helpers

interface DrawableClickListener {
    enum class DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }
    fun onClick(position: DrawablePosition)
}
