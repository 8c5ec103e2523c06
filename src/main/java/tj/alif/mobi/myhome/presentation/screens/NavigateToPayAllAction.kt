/*
 * Builds a click handler that opens the pay-all screen.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.myhome.presentation.destinations.PayAllMainScreenDestination
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

internal fun navigateToPayAll(
    navigator: DestinationsNavigator,
    uiState: State<MyHomeUiState>
): () -> Unit = navigate@{
    // homeId is read when the handler is clicked, not when it is built, so it follows the latest
    // state.
    navigator.navigate(direction = PayAllMainScreenDestination(uiState.value.homeId))
}
