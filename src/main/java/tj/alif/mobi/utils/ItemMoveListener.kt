/*
 * Callback reporting that an item moved between two list positions.
 */
package tj.alif.mobi.utils

interface ItemMoveListener {
    fun onItemMoved(from: Int, to: Int)
}
