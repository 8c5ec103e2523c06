/*
 * Forwards each text change to the view model as a ScheduleAmountChanged intent.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

class ScheduleAmountChangedListener internal constructor(
    private val viewModel: ScheduleAutoPaymentViewModel
) : (String) -> Unit {
    /**
     * The text is not checked here, so an empty string is forwarded like any other.
     */
    override fun invoke(text: String) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.ScheduleAmountChanged(text))
    }
}
