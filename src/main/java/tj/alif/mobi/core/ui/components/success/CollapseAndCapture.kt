/*
 * Collapses the payment result view and then snapshots it: invoke passes 0.2f through
 * setMainPercent, sets the UI state to collapsed, and posts a capture to the main looper.
 */
package tj.alif.mobi.core.ui.components.success

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import dev.shreyaspatil.capturable.controller.CaptureController

import tj.alif.mobi.core.model.payment.PaymentResultUiState

internal class CollapseAndCapture(
    private val mainPercent: MutableState<Float>,
    private val uiState: MutableState<PaymentResultUiState>,
    private val captureController: CaptureController,
) : () -> Unit {

    override fun invoke() {
        mainPercent.setMainPercent(0.2f)
        uiState.setUiState(PaymentResultUiState.collapsed)
        // The one-second delay gives the collapsed layout time to be drawn before the capture
        // runs.
        Handler(Looper.getMainLooper()).postDelayed(
            CapturePostDelayed(captureController = captureController),
            1000,
        )
    }
}
