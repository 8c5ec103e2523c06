/*
 * Flips the modal bottom sheet: hides it if visible, otherwise shows it, suspending until the
 * animation ends.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.ModalBottomSheetState

suspend fun toggleSheet(modalBottomSheetState: ModalBottomSheetState) {
    if (modalBottomSheetState.isVisible) modalBottomSheetState.hide() else modalBottomSheetState.show()
}
