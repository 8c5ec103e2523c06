/*
 * Sends every switcher state, true or false, to the view model as SwitcherStateChanged, with no
 * filtering on the value.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class ReSchedulePaymentSwitcherHandler(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.SwitcherStateChanged(it))
    }
}
