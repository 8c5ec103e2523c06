package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent

/**
 * Pairs the entered code with the phone text as it stands when invoked, and always sends otpSend =
 * false.
 */
class ConfirmOtpAction(
    private val viewModel: ChangeMobiNumberViewModel,
    private val phone: State<TextFieldValue>
): (String) -> Unit {

    override fun invoke(otp: String) {
        viewModel.onEventDispatcher(
            intent = ChangeMobiNumberIntent.ConfirmOtp(
                number = phone.value.text,
                otpSend = false,
                otp = otp
            )
        )
    }

}
