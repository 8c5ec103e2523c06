/*
 * Exposes only a read-only state stream for starting a mini app, and accepts no intents.
 */
package tj.alif.mobi.home.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.home.presentation.viewmodel.state.MiniAppNavigationUiState

internal interface MiniAppNavigationViewModel {
    val uiState: StateFlow<MiniAppNavigationUiState>
}
