/*
 * Navigates to the REPAYMENTS_SCREEN route each time it is invoked, serving as a no-argument
 * callback.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.navigation.NavController

private class NavigateToRepayments(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("REPAYMENTS_SCREEN")
    }
}
