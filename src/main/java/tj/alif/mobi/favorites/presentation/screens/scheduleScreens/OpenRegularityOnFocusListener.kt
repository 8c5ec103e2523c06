/*
 * Opens the regularity bottom sheet on focus gain by dispatching OpenBottomSheet with
 * BottomSheetType.REGULARITY.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

class OpenRegularityOnFocusListener internal constructor(
    private val viewModel: ScheduleAutoPaymentViewModel
) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // Losing focus (false) dispatches nothing, and each new focus gain sends the intent again.
        if (focused) {
            viewModel.eventDispatcher(
                ScheduleAutoPaymentIntent.OpenBottomSheet(BottomSheetType.REGULARITY)
            )
        }
    }
}
