/*
 * Exposes only PayResultUiState as a StateFlow, and nothing here accepts input.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.myhome.presentation.state.PayResultUiState

interface ResultViewModel {
    val uiState: StateFlow<PayResultUiState>
}
