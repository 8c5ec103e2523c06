/*
 * A shared no-op (Boolean) -> Unit callback that ignores its argument.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferPayment

object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
