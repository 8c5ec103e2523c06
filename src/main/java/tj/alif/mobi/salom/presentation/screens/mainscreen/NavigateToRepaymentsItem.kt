/*
 * Navigates to the same REPAYMENTS_SCREEN route as NavigateToRepayments, serving as a no-argument
 * callback.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.navigation.NavController

private class NavigateToRepaymentsItem(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("REPAYMENTS_SCREEN")
    }
}
