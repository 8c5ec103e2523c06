/*
 * Sends BuyCurrencyIntent.NavigateBack to the navigation dispatcher on each call; the app bar's
 * back button uses it.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class NavigateBackAction(
    private val navigationDispatcher: (BuyCurrencyIntent) -> Unit
) : () -> Unit {
    override fun invoke() {
        navigationDispatcher(BuyCurrencyIntent.NavigateBack)
    }
}
