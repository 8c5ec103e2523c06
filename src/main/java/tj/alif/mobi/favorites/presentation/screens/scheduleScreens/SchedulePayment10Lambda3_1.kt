/*
 * A no-argument callback that asks the view model to dismiss the alert by dispatching a
 * DismissAlert intent.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class SchedulePayment10Lambda3_1(
    private val viewModel: ScheduleAutoPaymentViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.DismissAlert)
    }
}
