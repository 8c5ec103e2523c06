/*
 * Shows a modal bottom sheet, suspending until it is displayed.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.material.ModalBottomSheetState

suspend fun ModalBottomSheetState.openConfirmPaymentSheet() {
    show()
}
