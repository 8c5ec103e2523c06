/*
 * Hides the modal bottom sheet through a suspend function that takes a CoroutineScope, so callers
 * can await it.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
private class HideSheetOnLaunch(private val sheetState: ModalBottomSheetState) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the caller's coroutine and suspends until the sheet's hide completes.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
