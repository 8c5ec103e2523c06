/*
 * Reacts to OTP screen state for the installment card flow. It shows an error dialog while
 * hasError is set and handles the back request. Errors are cleared through the OtpIntent
 * dispatcher. The back step uses both the ordinary navigator and a Boolean result navigator.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.AddCardInstallmentScreenDestination

@Composable
fun InstallmentOtpNavigation(
    uiState: State<OtpUiState>,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>,
    onEventDispatcher: (OtpIntent) -> Unit
) {
    // The description shows resetErrorMessage, and dismissing the dialog sends MakeDefault.
    if (uiState.value.hasError) {
        InfoDialog(
          title = stringResource(R.string.nasia_main_error),
          description = uiState.value.resetErrorMessage,
          confirmBtnText = stringResource(R.string.got_it),
          onDismissRequest = remember(onEventDispatcher) { { onEventDispatcher(OtpIntent.MakeDefault) } }
        )
    }

    // The effect is keyed on back, so it fires once each time the flag changes, not on
    // recomposition.
    LaunchedEffect(uiState.value.back) {
        if (uiState.value.back) {
            // Pops down to the add-card screen and keeps that screen, then delivers true as the
            // result through the result navigator.
            navigator.popBackStack(route = AddCardInstallmentScreenDestination, inclusive = false)
            resultNavigator.navigateBack(result = true)
        }
    }
}
