/*
 * Drives the change-number screen from the Hilt view model's uiState. The send and confirm phases
 * of the code exchange show or hide a progress dialog and open an SMS code dialog fragment. They
 * also dispatch intents back to the view model. smsDialog lives on the object so the dialog's
 * callbacks and the confirm branches share one instance across recompositions.
 */
package tj.alif.mobi.profile.presentation.screens.changenumber

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.profile.nav.NavRoute
import tj.alif.mobi.profile.presentation.viewmodels.ChangeMobiNumberViewModel
import tj.alif.mobi.profile.presentation.viewmodels.intents.ChangeMobiNumberIntent
import tj.alif.mobi.registration.SMSCodeDialogFragment

object ChangeMobiNumberRoute : NavRoute<ChangeMobiNumberViewModel> {
    override val route: String = "tj/profile/changeMobiNumber"

    @Composable
    override fun viewModel(): ChangeMobiNumberViewModel {
        return hiltViewModel()
    }

    /**
     * Null until the first successful send creates it, so the safe calls in the confirm branches
     * do nothing before then.
     */
    internal var smsDialog: SMSCodeDialogFragment? = null

    @Composable
    override fun Content(viewModel: ChangeMobiNumberViewModel) {
        val view = LocalView.current
        val context = LocalContext.current
        // The safe cast yields null when the current context is not a HomeActivity.
        val homeActivity = LocalContext.current as? HomeActivity?
        val phone = viewModel.phoneNumber.collectAsState()
        // Reading .value here makes Content recompose on every state change, while phone stays a
        // State so callbacks read the text current when they fire.
        val state = viewModel.uiState.collectAsState().value

        // These branches are evaluated on every recomposition while the state holds; one-off actions
        // run in effects. Error is checked only when sendOtpSuccess is null.
        if (state.sendOtpLoading) {
            AlifAlert.showProgressDialog(context)

        } else if (state.sendOtpSuccess == true) {
            val title = stringResource(id = R.string.sms_code, phone.value.text)
            // Runs once while this branch stays composed; it runs again only if sendOtpSuccess
            // leaves true and later returns to it, creating a new dialog.
            LaunchedEffect(Unit) {
                // Confirm sends ConfirmOtp with false and the entered code; resend dispatches
                // SendOtp with true, then clears the dialog's input and restarts its counter.
                smsDialog = SMSCodeDialogFragment.newInstance(
                    title = title,
                    onConfirm = { code ->
                        viewModel.onEventDispatcher(
                            ChangeMobiNumberIntent.ConfirmOtp(
                                phone.value.text,
                                false,
                                code
                            )
                        )
                    },
                    onSendOtp = {
                        viewModel.onEventDispatcher(ChangeMobiNumberIntent.SendOtp(phone.value.text, true))
                        smsDialog?.resetOtp()
                        smsDialog?.sendOtpAgainCounter()
                    }
                )

                AlifAlert.hideProgressDialog()

                // Shown from a posted runnable so the fragment transaction runs outside composition
                view.post {
                    smsDialog!!.show(homeActivity?.supportFragmentManager!!, "smsDialog")
                }
            }
        } else if (state.sendOtpSuccess == false) {
            AlifAlert.hideProgressDialog()
        } else if (state.error.isNotEmpty()) {
            AlifAlert.hideProgressDialog()
            // Keyed on the message text, so one message toasts once, and a different message
            // toasts again.
            LaunchedEffect(state.error) {
                AlifAlert.toast(view, state.error)
            }
        }

        // Evaluated independently of the chain above, so both chains may call the progress dialog
        // in one pass.
        if (state.confirmOtpLoading) {
            AlifAlert.showProgressDialog(context)
        } else if (state.confirmOtpSuccess == true) {
            AlifAlert.hideProgressDialog()
            // Order kept: the SMS dialog closes, then LogOut is dispatched, then
            // NavigateToSuccessPage.
            LaunchedEffect(Unit) {
                smsDialog?.dismiss()
                viewModel.onEventDispatcher(ChangeMobiNumberIntent.LogOut)
                viewModel.onEventDispatcher(ChangeMobiNumberIntent.NavigateToSuccessPage)
            }
        } else if (state.confirmOtpSuccess == false) {
            AlifAlert.hideProgressDialog()
            // Called on every recomposition while this state holds, not once.
            if (state.confirmOtpError.isNotEmpty()) {
                smsDialog?.wrongOtp(state.confirmOtpError)
            }
        } else if (state.error.isNotEmpty()) {
            AlifAlert.hideProgressDialog()
            // When send is idle with a null result, the first chain has already toasted this
            // error, so this guard keeps it from being shown twice.
            if (state.sendOtpLoading || state.sendOtpSuccess != null) {
                LaunchedEffect(state.error) {
                    AlifAlert.toast(view, state.error)
                }
            }
        }

        Surface(color = AlifTheme.colors.background) {
            ChangeMobiNumberContent(viewModel, state, phone)
        }
    }
}
