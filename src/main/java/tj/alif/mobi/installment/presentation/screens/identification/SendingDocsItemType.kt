/*
 * Looks up the item at an index and returns the contentType function's result for it.
 */
package tj.alif.mobi.installment.presentation.screens.identification

class SendingDocsItemType(
    private val contentType: kotlin.Function1<kotlin.Any?, Any?>,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
