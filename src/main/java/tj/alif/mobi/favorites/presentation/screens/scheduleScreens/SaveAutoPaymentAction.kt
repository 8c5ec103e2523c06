/*
 * Turns the save button's click into a SaveAutoPayment intent sent to the view model.
 * ReScheduleSaveBox attaches it as the button's onClick.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class SaveAutoPaymentAction(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.SaveAutoPayment)
    }
}
