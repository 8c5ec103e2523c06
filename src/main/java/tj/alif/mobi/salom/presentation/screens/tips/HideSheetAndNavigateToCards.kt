/*
 * Launches a hide of the modal bottom sheet in coroutineScope, then sends
 * NavigateCardContentFragment to navigationDispatcher.
 */
package tj.alif.mobi.salom.presentation.screens.tips

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

class HideSheetAndNavigateToCards(
    private val coroutineScope: CoroutineScope,
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            sheetState.hide()
        }
        // Sent at once, without waiting for the suspending hide to finish.
        navigationDispatcher(SalomNavigationIntent.NavigateCardContentFragment)
    }

}
