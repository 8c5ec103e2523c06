/*
 * Pushes each wallet entry from a successful payment-methods result into the adapter; a null
 * model, payload or wallet does nothing.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.PaymentMethodModel

internal class WalletBalanceUpdater(
    private val transferPaymentMethod: TransferPaymentMethod
) : (Resource.Success<PaymentMethodModel>) -> Unit {
    override fun invoke(walletPaymentMethods: Resource.Success<PaymentMethodModel>) {
        walletPaymentMethods.model?.payload?.wallet?.forEach {
            // The adapter is read without a guard, so it must be initialized first.
            transferPaymentMethod.transferPaymentMethodAdapter.updateMethods(it)
        }
    }
}
