/*
 * Maps a lazy-list index to the content type of the item there.
 */
package tj.alif.mobi.myhome.presentation.screens

internal class ItemContentType(private val contentType: (item: Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
