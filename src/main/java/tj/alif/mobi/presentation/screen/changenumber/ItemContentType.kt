/*
 * Maps an index to its item's content type; bad indexes throw.
 */
package tj.alif.mobi.presentation.screen.changenumber

class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
