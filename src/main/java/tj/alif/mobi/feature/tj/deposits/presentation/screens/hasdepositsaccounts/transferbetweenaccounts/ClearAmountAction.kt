/*
 * Empties the amount field by sending AmountChanged with an empty string.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent

internal class ClearAmountAction(
    private val eventDispatcher: ((TransferBetweenAccountsIntent) -> Unit)
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(TransferBetweenAccountsIntent.AmountChanged(""))
    }

}
