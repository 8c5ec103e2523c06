/*
 * Renders a section for entering an SMS one-time code; every displayed value comes from one
 * OtpUiState, and user actions go back up as OtpIntent events instead of changing state here. The
 * code field sends SMSCodeChange on each edit, the resend link sends SenAgainClick, and the bottom
 * button sends ConfirmBtnClick with the current code. The caller owns the state and must update it
 * for the screen to change. The only local side effect is hiding the keyboard once the code is
 * complete, and back navigation is left to onClickBack.
 */
package tj.alif.mobi.core.ui.components.cards.add_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.extensions.formatPhoneNumber
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.installment.SmsCodeView
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Section tomonida SMS kodni tasdiqlash uchun
 * */
@Composable
fun OtpSection(
    otpUiState: State<OtpUiState>,
    hasLoading: Boolean = false,
    eventDispatcher: (OtpIntent) -> Unit,
    onClickBack: () -> Unit,
) {
    // This can be null when no keyboard controller is provided, which is why hide() is called
    // through a safe call below.
    val controller = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AlifTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this inner column all the height left over, which pushes the confirm
        // button to the bottom of the outer column.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(AlifTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.enter_pin_otp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.display3
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The phone number from state is passed through formatPhoneNumber before it is
            // inserted into the sms_code_otp string.
            Text(
                text = stringResource(R.string.sms_code_otp, otpUiState.value.phoneNumber.formatPhoneNumber()),
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.subtitle3
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The wrong-number link is shown only when the state allows changing the number, and
            // tapping it just calls onClickBack.
            if (otpUiState.value.supportChangeNumber) {
                Text(
                    text = stringResource(R.string.sms_wrong_number),
                    modifier = Modifier.clickable { onClickBack.invoke() },
                    color = AlifTheme.colors.primary500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.subtitle2
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The keyboard hides when the trimmed input length equals smsCodeLength. For
                // example, with a length of 4, "1234" hides it, but "123 " trims to 3 and does
                // not.
                SmsCodeView(
                    otpUiState.value.otpValue,
                    otpUiState.value.smsCodeLength,
                ) { value ->
                    if (value.trim().length == otpUiState.value.smsCodeLength) {
                        controller?.hide()
                    }
                    // This runs on every edit, whether or not the code is complete, and sends the
                    // untrimmed value, so the state holder sees partial codes too.
                    eventDispatcher.invoke(OtpIntent.SMSCodeChange(value))
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The error text and its extra 16dp gap render only for a non-empty message, so an
            // empty string means no error and no gap.
            if (otpUiState.value.errorMessage.isNotEmpty()) {
                Text(
                    text = otpUiState.value.errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.error,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.subtitle3
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // sendAgainStatus chooses between the tappable resend link and the countdown text
            // showing time. Inside this branch the clickable's enabled flag repeats the same
            // condition, so it is always true there.
            if (otpUiState.value.sendAgainStatus) {
                Text(
                    text = stringResource(R.string.send_again),
                    modifier = Modifier
                        .wrapContentWidth()
                        .clickable(enabled = otpUiState.value.sendAgainStatus) { eventDispatcher.invoke(OtpIntent.SenAgainClick) },
                    color = AlifTheme.colors.primary500,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.subtitle3
                )
            } else {
                Text(
                    text = stringResource(R.string.sms_please_wait, otpUiState.value.time),
                    modifier = Modifier.fillMaxWidth(),
                    color = AlifTheme.colors.basic300,
                    textAlign = TextAlign.Center,
                    style = AlifTheme.typography.subtitle3
                )
            }
        }
        // imePadding lifts the button above the software keyboard while the keyboard is visible.
        Box(
            modifier = Modifier.imePadding(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the enabled flag from state decides whether this button works. On click it
            // sends the otpValue read at that moment.
            DefaultButton(
                text = stringResource(R.string.profile_email_confirm),
                enabled = otpUiState.value.enabled,
                hasLoading = hasLoading,
                onClick = { eventDispatcher.invoke(OtpIntent.ConfirmBtnClick(otpUiState.value.otpValue)) })
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
