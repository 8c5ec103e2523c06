/*
 * Remembers a click handler for one search result that navigates by route string and picks the
 * route from the current UI state at click time.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.search.data.models.SearchPagingData
import tj.alif.mobi.search.presentation.state.SearchUiState

@Composable
internal fun rememberProviderItemClick(
    uiState: State<SearchUiState>,
    navigator: DestinationsNavigator,
    next: SearchPagingData
): () -> Unit =
    remember(uiState, navigator, next) {
        {
            // State.value is read inside the lambda, so a change to isAddFavorite after the
            // handler was remembered still selects the right route.
            if (uiState.value.isAddFavorite) {
                navigator.navigate("add_to_favorite_screen?providerId=${next.id}")
            } else {
                // For example, with a paymentRoute of "pay" and an id of 5, the route becomes
                // "pay?id=5".
                navigator.navigate("${uiState.value.paymentRoute}?id=${next.id}")
            }
        }
    }
