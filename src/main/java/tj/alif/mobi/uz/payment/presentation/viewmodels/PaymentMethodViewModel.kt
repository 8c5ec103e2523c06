/*
 * Exposes the payment method state as a read-only StateFlow, with no intents.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.core.ui.components.payment.PaymentMethodUiState

interface PaymentMethodViewModel {
  val uiState: StateFlow<PaymentMethodUiState>
}
