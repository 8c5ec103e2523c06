/*
 * Compose navigation route for adding an email to the profile. It renders an email field and a
 * forward button, sends input and taps to AddEmailViewModel as AddEmailIntent values, and reacts
 * to the collected AddEmailUiState on each recomposition. A successful save opens an SMS code
 * dialog fragment on the hosting HomeActivity, and the code entered there comes back as a
 * ConfirmEmail intent. The dialog lives in a field of this singleton object that Content and
 * ShowSmsDialog share. It is cleared after a confirmed code, when the screen resets the state,
 * shows an alert and navigates home.
 */
package tj.alif.mobi.profile.presentation.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.findNavController
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.components.DefaultButton
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.text_fields.PrimaryOutlineTextField
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.AddEmailViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.AddEmailIntent
import tj.alif.mobi.profile.presentation.viewmodels.uistates.AddEmailUiState
import tj.alif.mobi.registration.SMSCodeDialogFragment
import tj.alif.mobi.utils.Utils

object AddEmailRoute : NavRoute<AddEmailViewModel> {
    override val route = "tj/profile/addEmail"

    @Composable
    override fun viewModel(): AddEmailViewModel = hiltViewModel()

    /**
     * Kept on the object, so it outlives any single composition. ShowSmsDialog sets it, the
     * confirm-success branch dismisses and nulls it, and the confirm-error branch reports a wrong
     * code through it.
     */
    private var smsDialog: SMSCodeDialogFragment? = null

    @Composable
    override fun Content(viewModel: AddEmailViewModel) {
        val uiState = viewModel.uiState.collectAsState().value
        val view = LocalView.current
        // Taken from the hosting View because navigateSafe below is given a resource action id
        // rather than a Compose route.
        val navController: NavController = LocalView.current.findNavController()

        // The forward button stays disabled until Utils.isValidEmail accepts the current text.
        val buttonIsActive = Utils.isValidEmail(uiState.email)

        // The save-error alert appears only when the save did not succeed and errorMessage is
        // non-empty.
        if (uiState.success) {
            ShowSmsDialog(uiState, viewModel)
        } else if (uiState.errorMessage.isNotEmpty()) {
            val onConfirmAction: () -> Unit = { viewModel.onEventDispatcher(AddEmailIntent.CloseErrorAlert) }
            ConfirmAlertDialog(
                message = uiState.errorMessage,
                positiveBtnText = stringResource(R.string.understооd),
                dismissOnBackPress = false,
                onConfirmAction = onConfirmAction,
                onDismissAction = { viewModel.onEventDispatcher(AddEmailIntent.CloseErrorAlert) },
            )
        }

        // Guarded by !success, so ShowSmsDialog is called from at most one of these two branches
        // per composition.
        if (uiState.showSmsDialog && !uiState.success) {
            ShowSmsDialog(uiState, viewModel)
        }

        // Runs on every recomposition, so hideProgressDialog is also called whenever loading is
        // false.
        if (uiState.loading) {
            AlifAlert.showProgressDialog(LocalContext.current)
        } else {
            AlifAlert.hideProgressDialog()
        }

        // The dialog is dismissed and its reference dropped before Reset, so a later ShowSmsDialog
        // call builds a fresh fragment instead of returning on a stale visible one.
        if (uiState.confirmSuccess) {
            smsDialog?.dismiss()
            smsDialog = null
            viewModel.onEventDispatcher(AddEmailIntent.Reset)
            AlifAlert.showAlert(
                LocalContext.current, message = stringResource(R.string.email_added)
            )
            navController.navigateSafe(R.id.action_global_homeFragment)
        }

        // A null otp means the code was typed in the SMS dialog, so the error is shown there. A
        // code supplied through setOtp has no dialog to report to, so a toast on the view is used
        // instead.
        if (uiState.confirmErrorMessage.isNotEmpty()) {
            viewModel.onEventDispatcher(AddEmailIntent.Reset)
            if(uiState.otp == null){
                smsDialog?.wrongOtp(stringResource(R.string.profile_error_otp_label))
            }else {
                AlifAlert.toast(view, stringResource(R.string.profile_error_otp_label))
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AlifTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CustomTopAppBar(
                title = stringResource(R.string.profile_adding_mail),
                elevation = 0.dp,
                onBackClick = {},
            )

            Text(
                text = "E-mail",
                modifier = Modifier.padding(
                    start = 32.dp, top = 12.dp, end = 16.dp
                ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body2,
            )

            // The field shows uiState.email, so each keystroke only reaches the screen after
            // EmailChanged updates the view model's state.
            PrimaryOutlineTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                value = uiState.email,
                hint = "",
                label = stringResource(R.string.profile_input_email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                onValueChange = {
                    viewModel.onEventDispatcher(AddEmailIntent.EmailChanged(it))
                }
            )

            Text(
                text = stringResource(R.string.desc_add_mail_label),
                modifier = Modifier.padding(
                    start = 32.dp, top = 10.dp, end = 16.dp
                ),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.body3,
            )

            // The weighted spacer takes the leftover height and pushes the button to the bottom of
            // the column.
            Spacer(Modifier.weight(1f))

            val onButtonClick = { viewModel.onEventDispatcher(AddEmailIntent.SaveEmail) }
            DefaultButton(
                text = stringResource(R.string.forward),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                enabled = buttonIsActive,
                onClick = onButtonClick)
        }
    }

    @Composable
     fun ShowSmsDialog(uiState: AddEmailUiState, viewModel: AddEmailViewModel) {
        val activity = LocalContext.current as? HomeActivity
        // Only one of the success and showSmsDialog branches calls this in one composition; this check
        // keeps a second dialog from opening while one is visible.
        if (smsDialog != null && smsDialog!!.isVisible) return

        // onSuccess turns the entered code into an Int for ConfirmEmail. onResetOtpData repeats
        // SaveEmail to request a new code and restarts the dialog's resend counter.
        smsDialog = SMSCodeDialogFragment.newInstance(
            title = stringResource(R.string.profile_email_sms_code, uiState.email),
            onSuccess = { otp ->
                viewModel.onEventDispatcher(AddEmailIntent.ConfirmEmail(otp.toInt()))
            },
            onResetOtpData = {
                viewModel.onEventDispatcher(AddEmailIntent.SaveEmail)
                smsDialog?.sendOtpAgainCounter()
            }
        )

        // Reset is sent before show so the state that led here can be cleared before the next
        // composition. Showing needs the context to be a HomeActivity, otherwise the !! throws.
        viewModel.onEventDispatcher(AddEmailIntent.Reset)
        smsDialog!!.show(activity?.supportFragmentManager!!, "smsDialog")
    }

    /**
     * Sends ConfirmEmail first, then stores the code with SetOtp. The stored non-null otp makes a
     * later confirm error appear as a toast instead of in the dialog.
     */
    @Composable
    fun setOtp(otp: Int){
        viewModel().onEventDispatcher(AddEmailIntent.ConfirmEmail(otp))
        viewModel().onEventDispatcher(AddEmailIntent.SetOtp(otp))
    }
}
