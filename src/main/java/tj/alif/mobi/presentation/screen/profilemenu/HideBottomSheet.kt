/*
 * Hides the given modal sheet, suspending the caller until hide() returns.
 */
package tj.alif.mobi.presentation.screen.profilemenu

import androidx.compose.material.ModalBottomSheetState

suspend fun hideBottomSheet(modalSheetState: ModalBottomSheetState) {
    modalSheetState.hide()
}
