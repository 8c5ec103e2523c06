/*
 * Expands the payment result layout in one pass over shared Compose state: it marks the layout
 * clicked, zeroes the top offset, sets the main fraction and switches the UI state to expanded.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.runtime.MutableState
import tj.alif.mobi.core.model.payment.PaymentResultUiState

internal class PaymentResultExpandRunnable(
    private val isClickedDelegate: MutableState<Boolean>,
    private val topPercentDelegate: MutableState<Float>,
    private val mainPercentDelegate: MutableState<Float>,
    private val uiStateDelegate: MutableState<PaymentResultUiState>
) : Runnable {
    override fun run() {
        isClickedDelegate.value = true
        topPercentDelegate.value = 0.0f
        // Because 0.3 is at least 0.25, a later collapse snaps it to 0.38.
        mainPercentDelegate.value = 0.3f
        uiStateDelegate.value = PaymentResultUiState.expanded
    }
}
