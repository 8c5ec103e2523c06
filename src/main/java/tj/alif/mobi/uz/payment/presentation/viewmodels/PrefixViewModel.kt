/*
 * Exposes prefix state as a read-only StateFlow and accepts no intents.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.state.PrefixUiState

interface PrefixViewModel {
  val uiState: StateFlow<PrefixUiState>
}
