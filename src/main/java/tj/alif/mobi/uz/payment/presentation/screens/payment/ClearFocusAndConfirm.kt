/*
 * Callback run on confirm. It hides the soft keyboard if a controller is present and clears focus
 * from the focused field. It then starts a coroutine in the given scope that waits half a second,
 * and sends SetConfirmData with the context to the view model.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import android.content.Context

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentAmountViewModel

private class ClearFocusAndConfirm(
    private val keyboardManager: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val viewModel: PaymentAmountViewModel,
    private val context: Context

) : () -> Unit {
    override fun invoke() {
        // The keyboard controller is nullable; when it is null, the hide step is skipped.
        keyboardManager?.hide()
        focusManager.clearFocus()
        scope.launch {
            awaitHalfSecond()
        }
        viewModel.eventDispatcher(PaymentAmountIntent.SetConfirmData(context))
    }
}
