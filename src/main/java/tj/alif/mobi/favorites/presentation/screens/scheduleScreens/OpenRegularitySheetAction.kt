/*
 * Dispatches the same OpenBottomSheet(REGULARITY) intent as OpenRegularityOnFocusListener, but on
 * every call as a no-argument callback, with no focus flag to check.
 */
package tj.alif.mobi.favorites.presentation.screens.scheduleScreens

import tj.alif.mobi.favorites.presentation.model.intent.ScheduleAutoPaymentIntent
import tj.alif.mobi.favorites.presentation.model.uiState.BottomSheetType

class OpenRegularitySheetAction internal constructor(
    private val viewModel: ScheduleAutoPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.eventDispatcher(
            ScheduleAutoPaymentIntent.OpenBottomSheet(BottomSheetType.REGULARITY)
        )
    }
}
