/*
 * Composable taking PaddingValues, shaped for a scaffold content slot, that renders
 * MainRoute.MainScreenContent with the held state, focus requester and keyboard controller. It
 * passes the view model's eventDispatcher as a function reference together with the navigation
 * handler.
 */
package tj.alif.mobi.bml.presentation.bml

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import tj.alif.mobi.bml.presentation.action.MainIntent

class MainScreenContentScaffold(private val uiState: MainState, private val focusRequester: FocusRequester, private val keyboardManager: SoftwareKeyboardController?, private val viewModel: MainViewModel, private val navigationHandler: (MainIntent) -> Unit) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        MainRoute.MainScreenContent(uiState, focusRequester, keyboardManager, viewModel::eventDispatcher, navigationHandler)
    }
}
