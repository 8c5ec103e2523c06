/*
 * Turns a list index into the content type of the item at that index.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

class IndexedContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * For items [a, b], invoke(1) returns contentType(b). An index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
