/*
 * Hides a modal bottom sheet, suspending until its hide animation ends.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.material.ModalBottomSheetState

suspend fun ModalBottomSheetState.closeTranchesSheet() {
    hide()
}
