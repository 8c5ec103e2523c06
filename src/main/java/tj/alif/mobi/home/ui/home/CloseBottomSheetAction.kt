/*
 * Packages hiding a modal bottom sheet as a no-argument function, so callers can pass it wherever
 * a () -> Job is expected.
 */
package tj.alif.mobi.home.ui.home

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CloseBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Job {
    
    override fun invoke(): Job = coroutineScope.launch {
        modalBottomSheetState.hide()
    }
}
