/*
 * Wraps navController.navigateUp as a no-argument callback that pops one level.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.navigation

import androidx.navigation.NavHostController

internal class NavigateUpAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
