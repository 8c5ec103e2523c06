/*
 * Resets the schedule amount by dispatching ScheduleAmountChanged with an empty string to the view
 * model.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

class ClearScheduleAmountAction internal constructor(
    private val viewModel: ScheduleAutoPaymentViewModel
) : () -> Unit {
    /**
     * It takes no arguments, so it fits a () -> Unit slot.
     */
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.ScheduleAmountChanged(""))
    }
}
