/*
 * Handles a toggle click on the result view: it marks the view as clicked, sets new main and top
 * percents at once, and flips the UI state 200 ms later on the main looper.
 */
package tj.alif.mobi.core.ui.components.success

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import tj.alif.mobi.core.model.payment.PaymentResultUiState

internal class ToggleClick(
    private val isClicked: MutableState<Boolean>,
    private val mainPercent: MutableState<Float>,
    private val uiState: MutableState<PaymentResultUiState>,
    private val topPercent: MutableState<Float>,
) : () -> Unit {

    override fun invoke() {
        isClicked.setIsClicked(true)
        // Any value of 0.25 or more becomes 0.16 and anything lower becomes 0.39, so 0.39 goes to
        // 0.16 and back.
        mainPercent.setMainPercent(
            if (mainPercent.mainPercentOf() >= 0.25f) { 0.16f } else { 0.39f },
        )
        // Reads the state before the delayed flip, so an expanded view gets 0f.
        topPercent.setTopPercent(if (uiState.uiStateOf() == PaymentResultUiState.expanded) { 0f } else { 0.04f })
        Handler(Looper.getMainLooper()).postDelayed(ToggleUiState(uiState = uiState), 200)
    }

}
