/*
 * Wraps each new amount text from a text-field callback in an AmountTextChanged intent and sends
 * it through the view model's eventDispatcher.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ReSchedulePaymentAmountHandler(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.AmountTextChanged(text))
    }
}
