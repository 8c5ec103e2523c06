/*
 * Wraps NavController.navigateUp so it can be passed as a plain () -> Unit callback.
 */
package tj.alif.mobi.feature.tj.cashbacks.presentation.screen

import androidx.navigation.NavController

internal class CashbackTopNavigateUp(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
