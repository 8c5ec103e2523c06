/*
 * Suspends until the modal sheet finishes hiding, so it must be called from a coroutine.
 */
package tj.alif.mobi.salom.presentation.screens.creditdetail

import androidx.compose.material.ModalBottomSheetState

/** Hides the bottom sheet. */
private suspend fun hideBottomSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
