/*
 * Turns an item-to-content-type function into an index-based lookup, and an index outside items
 * throws.
 */
package tj.alif.mobi.installment.presentation.screens.identification

class ContentTypeAt(private val contentType: (Any) -> Any?, private val items: List<Any>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
