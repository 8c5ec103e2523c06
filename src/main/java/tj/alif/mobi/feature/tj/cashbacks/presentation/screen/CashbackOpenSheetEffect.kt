/*
 * Toggles a modal bottom sheet: hides it when visible, otherwise shows it.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.compose.material.ModalBottomSheetState

internal class CashbackOpenSheetEffect(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * Suspends while the sheet animates, so callers need a coroutine.
     */
    suspend fun invoke() {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}
