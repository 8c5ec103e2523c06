/*
 * Callback that sends an AmountChanged intent carrying an empty string, but only when the invoice
 * amount is empty.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.runtime.State

import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAmountUiState

private class ClearAmountIfEmpty(
    private val uiState: State<PaymentAmountUiState>,
    private val eventDispatcher: (PaymentAmountIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The state is read through State on each call, so the check sees the current value rather
        // than the value at construction.
        if (uiState.value.invoiceAmount.isEmpty()) {
            eventDispatcher(PaymentAmountIntent.AmountChanged(""))
        }
    }
}
