/*
 * Asks for the dialog to be shown by dispatching OpenDialog with true through the view model's
 * eventDispatcher.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ReSchedulePaymentOpenDialog(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OpenDialog(true))
    }
}
