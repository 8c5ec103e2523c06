/*
 * Callable action that opens a modal bottom sheet from a non-suspending click handler.
 */
package tj.alif.mobi.salom.presentation.screens.documents

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ShowBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
): () -> Unit {
    override fun invoke() {
        // show() is a suspend call, so it needs the injected scope, and invoke returns before the
        // sheet has finished opening.
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }
}
