/*
 * Decides what a tap on the tranche field does. If the field has text and nothing is loading, the
 * tap clears the field. Otherwise it hides the keyboard, requests the user's tranches with an
 * empty query and opens the tranche list sheet.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.coroutines.Job

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState

internal class TrancheFieldTapHandler(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val uiState: CreditsPayByAccountsState,
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val openListTranches: () -> Job
) : () -> Unit {
    override fun invoke() {
        // The else branch also runs while loading, even when the field has text. So a tap during
        // loading opens the list instead of clearing the field.
        if (!confirmPaymentState.isLoading && uiState.trancheNumberField.text.isNotEmpty()) {
            eventDispatcher(
                CreditsPayByAccountsIntent.TrancheFieldChanged(TextFieldValue(""))
            )
        } else {
            keyboardController?.hide()
            eventDispatcher(CreditsPayByAccountsIntent.GetUserTranches(""))
            eventDispatcher(CreditsPayByAccountsIntent.OpenBottomSheet(true))
            openListTranches()
        }
    }
}
