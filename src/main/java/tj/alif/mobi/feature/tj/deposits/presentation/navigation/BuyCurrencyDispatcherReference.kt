/*
 * Forwards every BuyCurrencyIntent unchanged to the view model's onEventDispatcher, so the screen
 * receives a plain function instead of the view model itself.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.BuyCurrencyViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class BuyCurrencyDispatcherReference(
    private val buyCurrencyViewModel: BuyCurrencyViewModel,
) : (BuyCurrencyIntent) -> Unit {
    override fun invoke(buyCurrencyIntent: BuyCurrencyIntent) {
        buyCurrencyViewModel.onEventDispatcher(buyCurrencyIntent)
    }
}
