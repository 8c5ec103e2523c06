/*
 * Turns a payment-method choice into an OnMethodSelected intent carrying that method, so a picker
 * that expects a two-argument callback can drive the schedule view model directly.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class MethodSelectedAction(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (PaymentMethodProps, TransactionLimitModel?) -> Unit {
    override fun invoke(method: PaymentMethodProps, model: TransactionLimitModel?) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OnMethodSelected(method))
    }
}
