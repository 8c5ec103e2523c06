/*
 * Wraps the alert's dismiss click as a no-argument function that sends a DismissAlert intent to
 * the view model.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class DismissAlertAction(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.DismissAlert)
    }
}
