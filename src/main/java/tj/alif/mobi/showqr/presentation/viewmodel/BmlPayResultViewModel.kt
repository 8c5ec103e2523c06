/*
 * Contract for a payment-result screen model: it exposes state as a StateFlow, takes intents
 * through eventDispatcher and accepts a date string through setDate.
 */
package tj.alif.mobi.showqr.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.core.ui.components.payment_result.uistate.PaymentResultUIState

interface BmlPayResultViewModel {
    val uiState: StateFlow<PaymentResultUIState>
    fun eventDispatcher(intent: PaymentResultIntent)
    fun setDate(date:String)
}
