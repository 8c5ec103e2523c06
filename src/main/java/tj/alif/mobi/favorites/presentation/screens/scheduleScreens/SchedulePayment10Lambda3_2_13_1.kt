/*
 * A callback for a chosen payment method that passes only the method to the view model as an
 * OnMethodSelected intent.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.core.model.config.TransactionLimitModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class SchedulePayment10Lambda3_2_13_1(
    private val viewModel: ScheduleAutoPaymentViewModel
) : Function2<PaymentMethodProps, TransactionLimitModel?, Unit> {
    override fun invoke(
        method: PaymentMethodProps,
        model: TransactionLimitModel?
    ) {
        // The nullable TransactionLimitModel argument is never read, so any limit that comes with
        // the choice does not reach the view model.
        viewModel.eventDispatcher(
            ScheduleAutoPaymentIntent.OnMethodSelected(method)
        )
    }
}
