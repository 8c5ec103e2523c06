/*
 * Turns BuyCurrencyIntent values into NavHostController moves: NavigateBack goes up one level and
 * NavigateScreenB opens the buy-currency screen B.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import androidx.navigation.NavHostController
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent

internal class BuyCurrencyIntentHandler(
    private val navController: NavHostController
) : (BuyCurrencyIntent) -> Unit {

    override fun invoke(event: BuyCurrencyIntent) {
        // Every other intent falls into the else branch and does nothing, so a new intent that
        // should navigate needs its own branch here.
        when (event) {
            is BuyCurrencyIntent.NavigateBack -> navController.navigateUp()
            is BuyCurrencyIntent.NavigateScreenB -> {
                navController.navigate(DepositDestinations.BuyCurrencyScreenB.screen_route)
            }

            else -> Unit
        }
    }
}
