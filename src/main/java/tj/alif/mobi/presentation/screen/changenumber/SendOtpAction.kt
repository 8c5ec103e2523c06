/*
 * Turns a click into a SendOtp request with the phone text read at call time, so the latest edit
 * is the one sent.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent

/**
 * Holding the State, not its text, keeps the number current.
 */
class SendOtpAction(
    private val viewModel: ChangeMobiNumberViewModel,
    private val phone: State<TextFieldValue>
    ): () -> Unit {

    override fun invoke() {
        // Sends SendOtp with otpSend = true; ConfirmOtpAction sends ConfirmOtp with otpSend = false.
        viewModel.onEventDispatcher(
            intent = ChangeMobiNumberIntent.SendOtp(
                number = phone.value.text,
                otpSend = true
            )
        )
    }

}
