/*
 * Hides a modal bottom sheet, suspending until its hide animation finishes, so it must be called
 * from a coroutine.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import androidx.compose.material.ModalBottomSheetState

suspend fun hideBottomSheet(
    modalBottomSheetState: ModalBottomSheetState
) {
    modalBottomSheetState.hide()
}
