/*
 * Contract for the search screen: state flows out through uiState, and user actions come in
 * through eventDispatcher.
 */
package tj.alif.mobi.search.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.search.presentation.intent.SearchIntent
import tj.alif.mobi.search.presentation.state.SearchUiState

interface SearchViewModel {
    val uiState: StateFlow<SearchUiState>
    fun eventDispatcher(intent: SearchIntent)
}
