/*
 * Clears the amount by dispatching AmountChanged with an empty string, so clearing goes through
 * the same intent as typing.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class ClearAmountAction(
    private val eventDispatcher: (BuyCurrencyIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        eventDispatcher(
            BuyCurrencyIntent.AmountChanged(
                ""
            )
        )
    }
}
