/*
 * Adapts a per-item content-type lookup to an index-based callback: the index picks the item,
 * which is then passed to contentType.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

private class FrequentAmountContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Any?) -> Any? {
    /**
     * A non-Number argument throws ClassCastException, and an index outside the list throws.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())
    fun invoke(it: Int): Any? = contentType(items[it])
}
