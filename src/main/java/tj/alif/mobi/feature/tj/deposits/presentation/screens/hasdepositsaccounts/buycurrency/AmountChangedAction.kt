/*
 * Forwards each received string, unchanged, to the dispatcher wrapped in a
 * BuyCurrencyIntent.AmountChanged.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class AmountChangedAction(
    private val eventDispatcher: (BuyCurrencyIntent) -> Unit
) : (String) -> Unit {
    /**
     * The text is passed on as received, with no trimming or validation here.
     */
    override fun invoke(textChanged: String) {
        eventDispatcher(
            BuyCurrencyIntent.AmountChanged(
                textChanged
            )
        )
    }
}
