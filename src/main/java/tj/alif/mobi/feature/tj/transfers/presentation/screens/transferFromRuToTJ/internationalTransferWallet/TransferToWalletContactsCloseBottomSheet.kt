/*
 * Hides the contacts modal bottom sheet with its animation, suspending the calling coroutine until
 * the hide finishes.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.material.ModalBottomSheetState

suspend fun transferToWalletContactsCloseBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
