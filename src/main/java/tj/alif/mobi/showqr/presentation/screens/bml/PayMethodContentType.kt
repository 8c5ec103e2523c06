/*
 * Returns null as the content type for every lazy-list index, after first indexing items.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

internal class PayMethodContentType(private val items: List<Any?>) : Function1 <Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Indexing first means an out-of-range index throws instead of returning null.
        items[index]
        return null
    }
}
