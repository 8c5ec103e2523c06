/*
 * Passes any schedule intent unchanged to the view model's eventDispatcher. TopBarActions hands it
 * to the app bar content as that content's intent callback.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ReScheduleIntentDispatcher(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (ScheduleAutoPaymentIntent) -> Unit {
    override fun invoke(intent: ScheduleAutoPaymentIntent) {
        viewModel.eventDispatcher(intent)
    }
}
