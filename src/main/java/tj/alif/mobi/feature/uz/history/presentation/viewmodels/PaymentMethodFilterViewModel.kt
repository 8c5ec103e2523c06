/*
 * Read-only contract for the payment method filter screen; it exposes state and takes no intents.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.PaymentMethodFilterUiState

interface PaymentMethodFilterViewModel {
    val uiState: StateFlow<PaymentMethodFilterUiState>
}
