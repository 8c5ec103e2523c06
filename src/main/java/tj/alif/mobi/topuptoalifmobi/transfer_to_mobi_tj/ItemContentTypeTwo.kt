/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

class ItemContentTypeTwo(
    val contentType: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(idx: Int) = contentType(items[idx])
}
