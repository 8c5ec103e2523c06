/*
 * Offers MyHomeUiState as a StateFlow and routes each MyHomeIntent through eventDispatcher, the
 * interface's only input method.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.presentation.intent.MyHomeIntent
import tj.alif.mobi.myhome.presentation.state.MyHomeUiState

interface MyHomeViewModel {
    val uiState: StateFlow<MyHomeUiState>
    fun eventDispatcher(intent: MyHomeIntent)
}
