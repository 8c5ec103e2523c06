/*
 * Exposes the payment condition screen's state as a StateFlow and routes all user actions through
 * one intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.PaymentConditionIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentConditionUiState

interface PaymentConditionViewModel {
  val uiState: StateFlow<PaymentConditionUiState>

  fun eventDispatcher(intent: PaymentConditionIntent)
}
