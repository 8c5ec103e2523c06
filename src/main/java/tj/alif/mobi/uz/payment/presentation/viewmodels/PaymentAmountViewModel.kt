/*
 * Exposes the payment amount screen's state as a StateFlow and routes user actions through one
 * intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAmountUiState

interface PaymentAmountViewModel {
  val uiState: StateFlow<PaymentAmountUiState>

  fun eventDispatcher(intent: PaymentAmountIntent)
}
