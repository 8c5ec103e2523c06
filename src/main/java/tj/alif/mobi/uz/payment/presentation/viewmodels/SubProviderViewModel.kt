/*
 * Exposes the sub-provider screen's state as a StateFlow and routes all user actions through one
 * intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.SubProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.SubProviderUiState

interface SubProviderViewModel {
  val uiState: StateFlow<SubProviderUiState>

  fun eventDispatcher(intent: SubProviderIntent)
}
