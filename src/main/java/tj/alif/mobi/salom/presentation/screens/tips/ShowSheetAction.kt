/*
 * Calls the suspending show on the held sheet state, so it must run in a coroutine.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState

private class ShowSheetAction(
    private val sheetState: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        sheetState.show()
    }
}
