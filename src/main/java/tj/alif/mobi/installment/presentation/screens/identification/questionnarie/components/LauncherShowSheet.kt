/*
 * Suspending action, to be run in a coroutine, that re-opens a modal bottom sheet with a 200
 * millisecond pause.
 */
package tj.alif.mobi.installment.presentation.screens.identification.questionnarie.components

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.delay

internal class LauncherShowSheet(private val modalBottomSheetState: ModalBottomSheetState) :
    suspend () -> Unit {
    override suspend fun invoke() {
        // Hide the sheet briefly before showing it again
        modalBottomSheetState.hide()
        delay(200L)
        modalBottomSheetState.show()
    }
}
