/*
 * Runs the add-email flow: the user types an address, a local check enables the forward button,
 * and SaveEmail asks the view model to start verification. Every user action goes to
 * AddEmailViewModel as an AddEmailIntent through onEventDispatcher. The screen only reacts to the
 * collected AddEmailUiState: error dialog, progress dialog, the SMS code dialog, and the success
 * or OTP-error effects. ShowSmsDialog gets the same uiState and viewModel, so code entry, resend
 * and cancel go through the same dispatcher and state.
 */
package tj.alif.mobi.presentation.screen.addemail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.otp.SMSCodeScreen
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.components.otp.model.OtpStatus
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.presentation.screen.viewmodel.AddEmailViewModel
import tj.alif.mobi.presentation.screen.viewmodel.intents.AddEmailIntent
import tj.alif.mobi.presentation.state.AddEmailUiState
import tj.alif.mobi.profile.R

/**
 * Navigation is supplied by the caller. navigateToHomeFragment is called only from the
 * confirmSuccess effect, and navigateUp only from the top bar's back arrow, which does not reset
 * view model state.
 */
@Composable
fun AddEmailScreen(
    viewModel: AddEmailViewModel,
    navigateToHomeFragment: () -> Unit,
    navigateUp: () -> Unit
) {

    // Each new uiState emission recomposes the screen, so every branch below is re-checked against
    // fresh state.
    val uiState = viewModel.uiState.collectAsState().value
    // Despite its name, this holds the Context, which is passed to the progress dialog and the
    // success alert.
    val alertDialog = LocalContext.current
    val view = LocalView.current

    // This is recomputed on every recomposition and is used only to enable the forward button.
    val isValidEmail = Utils.isValidEmail(uiState.email)

    // Both buttons send CloseErrorAlert. The dialog stays up until the view model changes the
    // state so that this condition becomes false.
    if (!uiState.success && uiState.errorMessage.isNotEmpty()) {
        ConfirmAlertDialog(
            description = uiState.errorMessage,
            positiveButtonText = stringResource(R.string.understооd),
            onConfirmClick = { viewModel.onEventDispatcher(AddEmailIntent.CloseErrorAlert) },
            onDismissClick = { viewModel.onEventDispatcher(AddEmailIntent.CloseErrorAlert) }
        )
    }

    if (uiState.showSmsDialog) {
        ShowSmsDialog(uiState, viewModel)
    }

    // The show and hide calls run on every recomposition while the flag holds, not only when
    // loading changes.
    if (uiState.loading) {
        AlifAlert.showProgressDialog(alertDialog)
    } else {
        AlifAlert.hideProgressDialog()
    }

    // This runs in an effect, so the alert and navigation happen once each time confirmSuccess
    // becomes true.
    val emailAddedText = stringResource(R.string.email_added)
    if (uiState.confirmSuccess) LaunchedEffect(Unit) {
        AlifAlert.showAlert(alertDialog, message = emailAddedText)
        navigateToHomeFragment()
    }

    // The string is resolved here because stringResource is composable and cannot be called inside
    // the LaunchedEffect coroutine.
    val otpErrorText = stringResource(R.string.profile_error_otp_label)
    // The effect is keyed on the message, so it runs again only when the text changes. If the
    // message becomes empty, the effect leaves composition, and a later non-empty value launches
    // it anew.
    if (uiState.confirmErrorMessage.isNotEmpty()) LaunchedEffect(uiState.confirmErrorMessage) {
        // When uiState.otp is null, the error is sent back through the view model as an
        // OtpResponse with status OTP_ERROR. Otherwise a toast is shown on the current view.
        if (uiState.otp == null) {
            viewModel.onEventDispatcher(
                AddEmailIntent.OtpStatus(
                    OtpResponse(
                        status = OtpStatus.OTP_ERROR.name,
                        message = otpErrorText
                    )
                )
            )
        } else {
            AlifAlert.toast(
                view,
                otpErrorText,
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomTopAppBar(stringResource(R.string.profile_adding_mail),
            0.dp,
            onBackClicked = {navigateUp()}
        )

        Text(
            text = "E-mail",
            modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body2,
        )

        PrimaryOutlineTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            value = uiState.email,
            hint = "",
            label = stringResource(R.string.profile_input_email),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            ),
            onValueChanged = { text ->
                viewModel.onEventDispatcher(AddEmailIntent.EmailChanged(text))
            })

        Text(
            text = stringResource(R.string.desc_add_mail_label),
            modifier = Modifier.padding(start = 32.dp, top = 10.dp, end = 16.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3,
        )
        // The weight takes all remaining column height, which pushes the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Resending from the SMS dialog sends the same SaveEmail intent as this button.
        DefaultButton(
            text = stringResource(R.string.forward),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            enabled = isValidEmail,
        ) {
            viewModel.onEventDispatcher(AddEmailIntent.SaveEmail)
        }
    }
}

/**
 * Composed while showSmsDialog is true. The back press, the dialog's dismiss request and
 * navigationBack all send Reset, so closing the dialog depends on the view model clearing that
 * flag.
 */
@Composable
fun ShowSmsDialog(uiState: AddEmailUiState, viewModel: AddEmailViewModel) {
    Box(
        modifier = Modifier.imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A click outside does not dismiss the dialog, while a back press does. With the platform
        // default width disabled, the code screen can use the full window width.
        Dialog(
            onDismissRequest = { viewModel.onEventDispatcher(AddEmailIntent.Reset) },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false
            )
        ) {
            val title = stringResource(R.string.recovery_enter_code)
            // The subtitle puts the entered email into the string resource.
            val smsTxt = stringResource(R.string.profile_email_sms_code, uiState.email)

            // smsCodeLength 5 sets the code length. Asking for a new code sends SaveEmail again. The
            // entered code goes through toInt(), so "01234" arrives as 1234 and non-digit input
            // throws.
            SMSCodeScreen(
                title = title,
                subTitle = smsTxt,
                smsCodeLength = 5,
                navigationBack = {
                    viewModel.onEventDispatcher(AddEmailIntent.Reset)
                },
                resendOtp = {
                    viewModel.onEventDispatcher(AddEmailIntent.SaveEmail)
                },
                confirm = { otp ->
                    viewModel.onEventDispatcher(AddEmailIntent.ConfirmEmail(otp.toInt()))
                },
                otpResponse = uiState.otpStatus
            )
        }
    }
}
