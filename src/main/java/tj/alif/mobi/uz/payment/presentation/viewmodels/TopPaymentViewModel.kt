/*
 * Exposes the top payment screen's state as a StateFlow and routes user actions through one intent
 * dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.TopPaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.TopPaymentUiState

interface TopPaymentViewModel {
  val uiState: StateFlow<TopPaymentUiState>

  fun eventDispatcher(intent: TopPaymentIntent)
}
