/*
 * Turns a focus callback into an OnAmountFocused intent sent through the view model's
 * eventDispatcher.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

class AmountFocusListener internal constructor(
    private val viewModel: ScheduleAutoPaymentViewModel
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // Losing focus (false) dispatches nothing.
        if (focused) {
            viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OnAmountFocused)
        }
    }
}
