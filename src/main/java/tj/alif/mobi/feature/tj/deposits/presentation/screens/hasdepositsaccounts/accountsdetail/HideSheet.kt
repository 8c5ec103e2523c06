/*
 * Hides the given modal bottom sheet, suspending until its hide animation ends.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail

import androidx.compose.material.ModalBottomSheetState

suspend fun hideSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
