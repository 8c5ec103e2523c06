/*
 * Shows the payment confirmation modal inside a bottom sheet column, but only while the screen
 * state marks that sheet as open. The confirm button is wired to a ConfirmPaymentClickAction built
 * from the same state and dispatcher that are passed in here.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import tj.alif.mobi.core.ui.components.bottom_sheets.credits.ConfirmCreditPaymentModal
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState

@Composable
internal fun ColumnScope.ConfirmPaymentSheetContent(
    uiState: CreditsPayByAccountsState,
    trancheFieldTitle: String,
    confirmPaymentState: ConfirmPayTrancheState,
    eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
) {
    // paymentInfoData must be non-null whenever openConfirmPaymentSheet is true, because the !!
    // below throws otherwise.
    if (uiState.openConfirmPaymentSheet) {
        // The click action is rebuilt on every recomposition, so it always holds the latest
        // uiState and loading state.
        ConfirmCreditPaymentModal(
            creditLineTitle = trancheFieldTitle,
            data = uiState.paymentInfoData!!,
            confirmClicked = ConfirmPaymentClickAction(
                confirmPaymentState = confirmPaymentState,
                eventDispatcher = eventDispatcher,
                uiState = uiState,
            ),
        )
    }
}
