/*
 * A switch callback that forwards each new on or off state unchanged to the view model as a
 * SwitcherStateChanged intent.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent

internal class SchedulePayment10Lambda3_2_13_3(
    private val viewModel: ScheduleAutoPaymentViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(state: Boolean) {
        viewModel.eventDispatcher(ScheduleAutoPaymentIntent.SwitcherStateChanged(state))
    }
}
