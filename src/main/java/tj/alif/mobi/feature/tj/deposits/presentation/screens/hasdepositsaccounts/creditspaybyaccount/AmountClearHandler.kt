/*
 * Clears the amount field by sending an AmountFieldChanged intent with an empty string. The clear
 * only happens when the payment confirmation is not loading.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState

internal class AmountClearHandler(
    private val confirmPaymentState: ConfirmPayTrancheState,
    private val eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // While isLoading is true, the call does nothing and the amount keeps its value.
        if (!confirmPaymentState.isLoading) {
            eventDispatcher(
                CreditsPayByAccountsIntent.AmountFieldChanged("")
            )
        }
    }
}
