/*
 * Turns screen intents into navigation: NavigateBack pops one level with navigateUp, and every
 * other BuyCurrencyIntent is ignored here.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import androidx.navigation.NavHostController

import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class BuyCurrencyBackHandler(
    private val navController: NavHostController,
) : (BuyCurrencyIntent) -> Unit {
    override fun invoke(buyCurrencyIntent: BuyCurrencyIntent) {
        if (buyCurrencyIntent is BuyCurrencyIntent.NavigateBack) {
            navController.navigateUp()
        }
    }
}
