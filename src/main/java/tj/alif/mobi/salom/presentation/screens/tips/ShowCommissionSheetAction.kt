/*
 * Builds a callback that swaps the shared sheet content to the commission sheet and opens it.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs only when the returned lambda is invoked; content is assigned before show is launched, and
 * the sheet's callback hides it.
 */
internal fun showCommissionSheetAction(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    customSheetContent: MutableState<@Composable () -> Unit>
): () -> Unit = {
    customSheetContent.value = {
        TipsCommissionBottomSheet { coroutineScope.launch { sheetState.hide() } }
    }
    coroutineScope.launch { sheetState.show() }
}
