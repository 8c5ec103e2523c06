/*
 * Does the same forwarding as ReScheduleIntentDispatcher: every schedule intent it receives goes
 * unchanged to the view model's eventDispatcher.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ScheduleIntentDispatcher(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (ScheduleAutoPaymentIntent) -> Unit {
    override fun invoke(intent: ScheduleAutoPaymentIntent) {
        viewModel.eventDispatcher(intent)
    }
}
