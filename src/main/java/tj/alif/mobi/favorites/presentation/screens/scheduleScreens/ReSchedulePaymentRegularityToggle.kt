/*
 * Opens the REGULARITY bottom sheet when a toggle reports it is checked.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

internal class ReSchedulePaymentRegularityToggle(
    private val viewModel: ScheduleAutoPaymentViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Unchecking passes false and dispatches nothing, so turning the toggle off sends no
        // intent from here.
        if (isChecked) {
            viewModel.eventDispatcher(
                ScheduleAutoPaymentIntent.OpenBottomSheet(BottomSheetType.REGULARITY),
            )
        }
    }
}
