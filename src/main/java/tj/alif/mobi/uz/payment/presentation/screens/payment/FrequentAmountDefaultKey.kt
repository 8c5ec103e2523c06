/*
 * Key function that returns null for every argument it is given.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

private object FrequentAmountDefaultKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
