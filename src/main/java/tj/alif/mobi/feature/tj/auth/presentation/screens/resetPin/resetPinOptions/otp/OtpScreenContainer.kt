/*
 * Shows a six-digit code screen for resetting the PIN by SMS or email and drives
 * OtpContainerViewModel from it. On first composition it hands phone and email to the view model.
 * Resend and confirm both call identificationAction with the same action, and confirm also passes
 * the typed code. The screen then reacts to state: a progress dialog while loading, navigation on
 * success, and errors passed into SMSCodeScreen.
 */
package tj.alif.mobi.feature.tj.auth.presentation.screens.resetPin.resetPinOptions.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import tj.alif.mobi.core.ui.components.alerts.ShowProgressDialog
import tj.alif.mobi.core.ui.components.otp.SMSCodeScreen
import tj.alif.mobi.feature.tj.auth.R

@Composable
fun OtpScreenContainer(
    navController: NavController,
    phone: String,
    email: String,
    type: String,
    model: OtpContainerViewModel = hiltViewModel(),
    navigate: () -> Unit
) {
    val uiState = model.uiState.collectAsState().value

    val context = LocalContext.current

    // Backing out of the dialog calls setDefault, which only hides it. The request keeps running
    // and its result still updates state.
    if(uiState.loading) {
        ShowProgressDialog(
            backHandler = { model.setDefault() }
        )
    }

    // navigate runs during composition. setDefault right after clears success, so a later
    // recomposition does not navigate twice.
    if(uiState.success) {
        navigate()
        model.setDefault()
    }
    LaunchedEffect(true) {
        model.setPhone(phone, email)
    }

    // Any type other than "sms" sends the "email" action. Confirm converts the code with toInt, so
    // "012345" arrives as 12345.
    SMSCodeScreen(
        title = stringResource(if (type == "email") R.string.recovery_enter_code else R.string.pin_enter_otp),
        subTitle = if (type == "email") stringResource(R.string.profile_email_sms_code, email) else "",
        smsCodeLength = 6,
        navigationBack = { navController.navigateUp() },
        resendOtp = {
            model.identificationAction(
                action = if (type == "sms") "deviceId" else "email",
                context = context
            )
        },
        confirm = {
            model.identificationAction(
                action = if (type == "sms") "deviceId" else "email",
                context = context,
                code = it.toInt()
            )
        },
        otpResponse = uiState.otpResponse
    )
}
