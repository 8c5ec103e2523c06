/*
 * Exposes only MyHomeConfirmUiState as a StateFlow, and no method here accepts input.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.presentation.state.MyHomeConfirmUiState

interface ConfirmViewModel {
    val uiState: StateFlow<MyHomeConfirmUiState>
}
