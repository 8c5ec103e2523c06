/*
 * Dismisses the modal bottom sheet and dispatches navigation to the Visa order screen, all from a
 * single no-argument callback.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tj.alif.mobi.salom.presentation.intents.SalomNavigationIntent

@OptIn(ExperimentalMaterialApi::class)
private class HideSheetAndNavigateVisa(
    private val scope: CoroutineScope,
    private val navigationDispatcher: (SalomNavigationIntent) -> Unit,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // hide() suspends, so it runs in a launched coroutine. The navigation call below therefore
        // does not wait for the sheet to finish hiding.
        scope.launch { sheetState.hide() }
        navigationDispatcher.invoke(SalomNavigationIntent.NavigateVisaOrderFragment)
    }
}
