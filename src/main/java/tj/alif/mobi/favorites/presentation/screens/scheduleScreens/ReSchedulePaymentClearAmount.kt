/*
 * Clears the amount by dispatching AmountTextChanged with an empty string, so clearing takes the
 * same intent path as typing.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ReSchedulePaymentClearAmount(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.AmountTextChanged(""))
    }
}
