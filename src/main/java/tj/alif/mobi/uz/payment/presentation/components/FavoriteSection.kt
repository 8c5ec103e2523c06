/*
 * Chooses what the favorites area shows from the provider UI state: a loading placeholder while
 * favorites load, and otherwise the favorites content, which receives the same state, navigator
 * and intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.uz.payment.presentation.sections.FavoriteSectionContent
import tj.alif.mobi.uz.payment.presentation.state.ProviderUiState

@Composable
fun FavoriteSection(
    uiState: State<ProviderUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (ProviderIntent) -> Unit
) {
    // Loading is checked first, so it wins even when favorites already holds items; once loading
    // ends, the content is shown whether the list is empty or not.
    if (uiState.value.loadingFavorites) {
        FavoriteLoadingSection()
    } else if (uiState.value.favorites.isEmpty().not()) {
        FavoriteSectionContent(
            uiState = uiState,
            navigator = navigator,
            eventDispatcher = eventDispatcher
        )
    } else if (uiState.value.favorites.isEmpty()) {
        FavoriteSectionContent(
            uiState = uiState,
            navigator = navigator,
            eventDispatcher = eventDispatcher
        )
    }
}
