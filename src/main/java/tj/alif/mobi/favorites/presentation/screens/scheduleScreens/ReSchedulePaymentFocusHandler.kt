/*
 * Turns focus changes of the amount field into intents, but only gaining focus is reported to the
 * view model.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ReSchedulePaymentFocusHandler(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // A false value means focus was lost, and nothing is dispatched for it.
        if (focused) {
            viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OnAmountFocused)
        }
    }
}
