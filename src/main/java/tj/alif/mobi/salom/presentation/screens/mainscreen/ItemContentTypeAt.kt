package tj.alif.mobi.salom.presentation.screens.mainscreen

// Resolves the content type of the item at the given index.
class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException if the index is outside items.
     */
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
