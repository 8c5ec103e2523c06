/*
 * No-argument callback that empties the amount field by dispatching an amount change with an empty
 * string.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent

internal class ClearAmountFieldWhenIdle(
    private val confirmPaymentState: ConfirmPaymentState,
    private val eventDispatcher: (TopUpAccountsHomeIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // While a payment confirmation is loading, the call is ignored.
        if (!confirmPaymentState.isLoading)
            eventDispatcher(TopUpAccountsHomeIntent.AmountFieldChanged(""))
    }
}
