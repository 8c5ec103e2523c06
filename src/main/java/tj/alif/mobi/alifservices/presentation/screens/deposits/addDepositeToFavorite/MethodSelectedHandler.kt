/*
 * Handles payment-method selection through a two-argument callback signature. It forwards only the
 * chosen PaymentMethodProps as OnMethodSelected. The TransactionLimitModel argument, which may be
 * null, is not used.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.addDepositeToFavorite

import tj.alif.mobi.alifservices.presentation.model.intent.DepositStatusIntent
import tj.alif.mobi.alifservices.presentation.screens.deposits.depositstatus.DepositStatusViewModel
import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps

class MethodSelectedHandler(
    private val viewModel: DepositStatusViewModel,
) : (PaymentMethodProps, TransactionLimitModel?) -> Unit {
    override fun invoke(method: PaymentMethodProps, model: TransactionLimitModel?) {
        viewModel.eventDispatcher(DepositStatusIntent.OnMethodSelected(method))
    }
}
