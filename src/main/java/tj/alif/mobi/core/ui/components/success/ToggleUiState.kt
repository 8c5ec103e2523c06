/*
 * A Runnable that flips the payment result UI state: expanded becomes collapsed, and any other
 * state becomes expanded.
 */
package tj.alif.mobi.core.ui.components.success

import androidx.compose.runtime.MutableState

import tj.alif.mobi.core.model.payment.PaymentResultUiState

internal class ToggleUiState(
    private val uiState: MutableState<PaymentResultUiState>,
) : Runnable {

    override fun run() {
        // Each run reads and writes the same state, so each post flips it once.
        uiState.setUiState(
            if (uiState.uiStateOf() == PaymentResultUiState.expanded) {
                PaymentResultUiState.collapsed
            } else {
                PaymentResultUiState.expanded
            },
        )
    }
}
