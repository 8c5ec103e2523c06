/*
 * Remembers a submit handler that hides the soft keyboard and then, after a one-second delay,
 * opens the search bottom sheet with the search text and the submitted key as its type.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.search.presentation.destinations.SearchBottomSheetDestination
import tj.alif.mobi.search.presentation.state.SearchUiState

@Composable
internal fun rememberSubmitActionHandler(
    keyboardManager: SoftwareKeyboardController?,
    scope: CoroutineScope,
    navigator: DestinationsNavigator,
    state: State<SearchUiState>
): (String) -> Unit = remember(keyboardManager, scope, navigator) {
    { key ->
        keyboardManager?.hide()
        // The text is captured before the delay, so edits made while waiting do not change what
        // the sheet receives.
        val searchText = state.value.searchText
        scope.launch {
            // Each call launches its own coroutine, so two submits within a second navigate twice.
            // If the scope is cancelled during the delay, no navigation happens.
            delay(1000)
            navigator.navigate(
                SearchBottomSheetDestination.invoke(
                    searchTitle = searchText,
                    type = key
                )
            )
        }
    }
}
