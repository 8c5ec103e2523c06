/*
 * Draws the send-code step of the number change screen as a padded column, with a centered hint
 * above a send button. The state snapshot passed in decides whether the hint shows and whether the
 * button is enabled. The phone number is read from its State at click time, so edits made after
 * composition still reach the SendOtp intent. A click dispatches two intents to the view model in
 * a fixed order.
 */
package tj.alif.mobi.presentation.screen.changenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screen.viewmodel.ChangeMobiNumberViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.ChangeMobiNumberIntent
import tj.alif.mobi.presentation.state.ChangeMobiNumberUiState
import tj.alif.mobi.profile.R

/**
 * state is fixed for this instance, so the hint and the button follow only the snapshot it was
 * built with; phone stays current through its State.
 */
class OtpSendContent(
    private val state: ChangeMobiNumberUiState,
    private val viewModel: ChangeMobiNumberViewModel,
    private val phone: State<TextFieldValue>
) {

    @Composable
    operator fun invoke() {
        // Content starts at the top left, and the 20 dp outer padding plus the hint's 16 dp sides
        // give the hint 36 dp insets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AlifTheme.colors.background
                )
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the button is disabled, the column holds only the button.
            if (state.btnEnable) {
                // The 32 dp bottom padding separates the hint from the button below it.
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 32.dp
                    ),
                    text = stringResource(id = R.string.change_number_otp_hint),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2,
                    textAlign = TextAlign.Center
                )
            }
            // The click first clears any earlier badge, error and hint, then sends SendOtp with
            // otpSend = true, as SendOtpAction does. The phone text is read at click time.
            DefaultButton(
                text = stringResource(id = R.string.send),
                enabled = state.btnEnable,
                onClick = {
                    viewModel.onEventDispatcher(
                        ChangeMobiNumberIntent.InputStatus(
                            inputStatus = InputResponseData(
                                status = null,
                                message = null,
                            ),
                            checkNumber = null,
                            sendOtp = null
                        )
                    )
                    viewModel.onEventDispatcher(
                        intent = ChangeMobiNumberIntent.SendOtp(
                            number = phone.value.text,
                            otpSend = true
                        )
                    )
                }
            )
        }
    }
}
