/*
 * Hides the given modal bottom sheet, and suspends, so it needs a coroutine.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState

internal class HideSheetAction(
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun invoke() {
        sheetState.hide()
    }
}
