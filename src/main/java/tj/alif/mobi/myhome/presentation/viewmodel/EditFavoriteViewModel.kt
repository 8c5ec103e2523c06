/*
 * Pairs an observable EditFavoriteUIState StateFlow with eventDispatcher, the single method
 * through which EditFavoriteIntent values arrive.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.presentation.intent.EditFavoriteIntent
import tj.alif.mobi.myhome.presentation.state.EditFavoriteUIState

interface EditFavoriteViewModel {
    val uiState: StateFlow<EditFavoriteUIState>
    fun eventDispatcher(intent: EditFavoriteIntent)
}
