/*
 * Retry action that asks the payment fragment to reload its tax items.
 */
package tj.alif.mobi.payment

internal class LoadTaxItemsRetry(
    private val f: PaymentFragment
) : () -> Unit {
    override fun invoke() {
        f.loadTaxItems()
    }
}
