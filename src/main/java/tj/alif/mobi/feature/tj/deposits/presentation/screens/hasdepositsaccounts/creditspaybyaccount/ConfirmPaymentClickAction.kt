/*
 * Builds the click handler for the confirm button of the tranche payment sheet. It reads the
 * current screen state when it is created and turns the selected account, tranche, amount and
 * currency into a single ConfirmPayTranche intent for the dispatcher.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.feature.tj.deposits.data.utils.ConfirmCreditPayment
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.CreditsPayByAccountsState

internal class ConfirmPaymentClickAction(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
    private val uiState: CreditsPayByAccountsState,
) : () -> Unit {
    override fun invoke() {
        // Clicks while the confirmation is still loading send nothing, so a repeated tap cannot
        // dispatch a second payment request.
        if (!confirmPaymentState.isLoading) {
            // The amount field is passed through Utils.somoniToDiram, and the currency code is
            // lowercased. A missing account or tranche number falls back to an empty string, and a
            // missing currency to "tjs".
            eventDispatcher(
                CreditsPayByAccountsIntent.ConfirmPayTranche(
                    payTrancheData = ConfirmCreditPayment(
                        depositFrom = uiState.selectedPaymentMethod?.accountId ?: "",
                        creditId = uiState.userTranche?.creditNumber ?: "",
                        amount = Utils.somoniToDiram(uiState.amountField),
                        currency = uiState.selectedPaymentMethod?.currencyCode?.lowercase()
                            ?: "tjs",
                    ),
                ),
            )
        }
    }
}
