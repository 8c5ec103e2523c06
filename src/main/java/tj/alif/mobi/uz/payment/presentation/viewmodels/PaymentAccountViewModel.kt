/*
 * Exposes the payment account screen's state as a StateFlow and routes user actions through one
 * intent dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAccountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAccountUiState

interface PaymentAccountViewModel {
  val uiState: StateFlow<PaymentAccountUiState>

  fun eventDispatcher(intent: PaymentAccountIntent)
}
