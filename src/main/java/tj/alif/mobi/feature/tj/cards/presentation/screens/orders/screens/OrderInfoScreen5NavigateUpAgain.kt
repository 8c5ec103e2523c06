/*
 * Navigates one step up the back stack when called as a no-argument callback.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.navigation.NavController

class OrderInfoScreen5NavigateUpAgain(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
