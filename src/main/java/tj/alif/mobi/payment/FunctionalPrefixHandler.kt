/*
 * Forwards a selected prefix string to the payment fragment's functionalPrefixCallBack.
 */
package tj.alif.mobi.payment

internal class FunctionalPrefixHandler(
    private val f: PaymentFragment
) : (String) -> Unit {
    override fun invoke(prefix: String) {
        f.functionalPrefixCallBack(prefix)
    }
}
