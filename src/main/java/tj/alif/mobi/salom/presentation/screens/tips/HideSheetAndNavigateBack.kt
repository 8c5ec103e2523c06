/*
 * Hides the modal bottom sheet in the given scope, then navigates back.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetAndNavigateBack(
    private val coroutineScope: CoroutineScope,
    private val navigateBack: () -> Unit,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            sheetState.hide()
        }
        // Called without waiting for the hide, because launch returns while the suspending hide
        // may still be running.
        navigateBack()
    }

}
