/*
 * Pops the navigation back stack one level when invoked, discarding whether navigation happened.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.navigation.NavController

class OrderInfoScreen3NavigateUp(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() = Unit.also { navController.navigateUp() }
}
