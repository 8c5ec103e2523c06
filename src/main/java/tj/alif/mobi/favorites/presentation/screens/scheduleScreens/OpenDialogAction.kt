/*
 * Dispatches OpenDialog(true) to the view model each time this no-argument callback is invoked.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

class OpenDialogAction internal constructor(
    private val viewModel: ScheduleAutoPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.OpenDialog(true))
    }
}
