/*
 * Turns add-card UI state into one-off UI actions: an error dialog while hasError is set, and
 * navigation to the installment OTP screen when openOtpScreen becomes true. After the dialog is
 * confirmed or navigation is issued, it sends AddCardIntent.MakeDefault.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardUiState
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.destinations.InstallmentOtpScreenDestination

@Composable
internal fun AddCardNavigationSection(
    uiState: State<AddCardUiState>,
    onEventDispatcher: (AddCardIntent) -> Unit,
    navigator: DestinationsNavigator
) {

    if (uiState.value.hasError) {
        InfoDialog(
            title = stringResource(R.string.nasia_main_error),
            description = uiState.value.errorMessage,
            confirmBtnText = stringResource(R.string.got_it)
        ) {
            onEventDispatcher(AddCardIntent.MakeDefault)
        }
    }
    // Keyed on the flag, the effect restarts only when openOtpScreen changes, so a true value
    // navigates once per change rather than on every recomposition.
    LaunchedEffect(uiState.value.openOtpScreen) {
        if (uiState.value.openOtpScreen) {
            // The OTP screen receives the card number, expiry date and phone number as read from
            // the state at that moment.
            navigator.navigate(
                InstallmentOtpScreenDestination(
                    InstallmentOtpScreenArg(
                        cardPan = uiState.value.cardNumber,
                        expireDate = uiState.value.date,
                        phoneNumber = uiState.value.phoneNumber
                    )
                )
            )
            onEventDispatcher(
                AddCardIntent.MakeDefault
            )
        }
    }
}
