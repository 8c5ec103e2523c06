/*
 * Sets the shared payment result UI state to firstTime when run, without touching any size or
 * click state.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.runtime.MutableState
import tj.alif.mobi.core.model.payment.PaymentResultUiState

internal class PaymentResultFirstTimeRunnable(
    private val uiStateDelegate: MutableState<PaymentResultUiState>
) : Runnable {
    override fun run() {
        uiStateDelegate.value = PaymentResultUiState.firstTime
    }
}
