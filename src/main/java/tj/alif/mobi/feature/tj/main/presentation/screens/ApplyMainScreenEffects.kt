/*
 * Decides on each call which main-screen bottom sheets to open. Both wait until the PIN-dialog
 * dismissed flag is true. The phone-confirmed sheet also needs a verified wallet, and the add-card
 * sheet needs its request flag set.
 */
package tj.alif.mobi.feature.tj.main.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates.MainUiState

internal fun applyMainScreenEffects(
    uiState: State<MainUiState>,
    viewModel: MainViewModel,
    navigationDispatcher: (MainIntent) -> Unit,
    addCardBottomSheetState: MutableState<Boolean>,
    eventDispatcher: (MainIntent) -> Unit,
    pinDialogIsDialogDismissed: MutableState<Boolean>,
) {
    // The phone-confirmed sheet is opened only while showOnce is still 1.
    if (
        pinDialogIsDialogDismissed.value &&
        uiState.value.walletVerifiedStatus &&
        viewModel.showOnce == 1
    ) {
        navigationDispatcher(MainIntent.OpenPhoneConfirmedBottomSheet)
        // Moving showOnce from 1 to 2 makes later calls fail the check above, so this sheet is not
        // opened again.
        viewModel.showOnce++
    }

    if (addCardBottomSheetState.value && pinDialogIsDialogDismissed.value) {
        navigationDispatcher(MainIntent.OpenAddCardBottomSheet)
        eventDispatcher(MainIntent.ResetAddCardBottomSheetState)
    }
}
