/*
 * Adapts a BuyCurrencyViewModel into a plain function, so any caller holding a BuyCurrencyIntent
 * can forward it to onEventDispatcher.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class BuyCurrencyDispatcher(
    private val viewModel: BuyCurrencyViewModel
) : (BuyCurrencyIntent) -> Unit {

    override fun invoke(event: BuyCurrencyIntent) {
        viewModel.onEventDispatcher(event)
    }
}
