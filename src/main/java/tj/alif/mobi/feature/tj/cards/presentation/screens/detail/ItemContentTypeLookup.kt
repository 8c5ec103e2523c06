/*
 * Resolves a list index to the content type of the item at that position. An out-of-range index
 * throws.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(items[p1])
    }
}
