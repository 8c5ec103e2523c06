/*
 * A function object for resending the code. Invoking it first clears the input status with an
 * all-null InputStatus, then dispatches SendOtp with true for the phone's text. Equality compares
 * the held view model and State object.
 */
package tj.alif.mobi.profile.presentation.screens.changenumber

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.profile.presentation.viewmodels.ChangeMobiNumberViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ChangeMobiNumberIntent

internal data class ResendOtpAction(
    val viewModel: ChangeMobiNumberViewModel,
    val phone: State<TextFieldValue>
) : () -> Unit {

    override fun invoke() {
        viewModel.onEventDispatcher(
            ChangeMobiNumberIntent.InputStatus(
                InputResponseData(
                    msg = null,
                    buildCheck = null
                ),
                state = null,
                message = null
            )
        )
        // phone is read at invocation, so edits made after this action was built are sent.
        viewModel.onEventDispatcher(ChangeMobiNumberIntent.SendOtp(phone.value.text, true))
    }
}
