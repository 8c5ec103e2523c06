/*
 * Shows the payment-method tooltip when the state flag is false. It waits half a second, shows the
 * balloon aligned below its anchor with offsets 0 and 16, then sends DisableToolTip.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.runtime.State

import com.skydoves.balloon.compose.BalloonWindow

import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentAmountUiState

private suspend fun showPaymentMethodTooltip(
    uiState: State<PaymentAmountUiState>,
    balloonWindow: BalloonWindow,
    eventDispatcher: (PaymentAmountIntent) -> Unit
) {
    // If the coroutine is cancelled during the wait, the balloon is not shown and DisableToolTip
    // is not sent.
    if (!uiState.value.showPaymentMethodTooltip) {
        awaitHalfSecond()
        balloonWindow.showAlignBottom(0, 16)
        eventDispatcher(PaymentAmountIntent.DisableToolTip)
    }
}
