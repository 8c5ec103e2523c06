/*
 * Exposes the main payment screen's state as a StateFlow and routes user actions through one
 * intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

interface PaymentViewModel {
  val uiState: StateFlow<PaymentUiState>

  fun eventDispatcher(intent: PaymentIntent)
}
