/*
 * Toggles the contacts modal bottom sheet, suspending the calling coroutine until the show or hide
 * animation finishes.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.material.ModalBottomSheetState

suspend fun transferToWalletContactsOpenBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    // A half-expanded sheet also counts as visible, so it gets hidden.
    if (modalBottomSheetState.isVisible) {
        modalBottomSheetState.hide()
    } else {
        modalBottomSheetState.show()
    }
}
