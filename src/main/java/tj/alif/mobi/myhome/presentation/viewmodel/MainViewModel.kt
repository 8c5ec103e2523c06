/*
 * Pairs a MainUiState StateFlow for observers with eventDispatcher, the only method here that
 * accepts a MainIntent.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.presentation.intent.MainIntent
import tj.alif.mobi.myhome.presentation.state.MainUiState

interface MainViewModel {
    val uiState: StateFlow<MainUiState>
    fun eventDispatcher(intent: MainIntent)
}
