/*
 * Exposes the main provider screen's state as a StateFlow and routes user actions through one
 * intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.ProviderUiState

interface ProviderMainViewModel {
  val uiState: StateFlow<ProviderUiState>

  fun eventDispatcher(intent: ProviderIntent)
}
