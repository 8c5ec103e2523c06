/*
 * Opens the modal bottom sheet from a plain no-argument callback by launching its suspending
 * show() in the given scope.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class ShowSheetLauncher(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // Returns before the sheet is visible, and show() completes later in the launched
        // coroutine.
        scope.launch { sheetState.show() }
    }
}
