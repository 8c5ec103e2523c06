package tj.alif.mobi.uz.payment.presentation.screens.payment

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentViewModel

/**
 * Click handler for the "Pay" button.
 * Hides the keyboard, clears focus, launches a 500 ms delay in [scope] and
 * dispatches [PaymentIntent.SetConfirmData] and
 * [PaymentIntent.SendMixPanelClickPayButton] right away.
 */
internal class PayClickAction(private val keyboardManager: SoftwareKeyboardController?, private val focusManager: FocusManager, private val scope: CoroutineScope, private val viewModel: PaymentViewModel, private val context: Context) :
    Function0<Unit> {
    override fun invoke() {
        // The keyboard is hidden and focus cleared before the intents are sent, so no text field
        // stays in edit mode.
        keyboardManager?.hide()
        focusManager.clearFocus()
        scope.launch {
            delay(500L)
        }
        // Confirm data is set with the given Context before the analytics click event is sent.
        viewModel.eventDispatcher(PaymentIntent.SetConfirmData(context))
        viewModel.eventDispatcher(PaymentIntent.SendMixPanelClickPayButton)
    }
}
