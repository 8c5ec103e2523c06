/*
 * Navigates to the CREDITS_PAYMENTS_HISTORY route each time it is invoked, serving as a
 * no-argument callback.
 */
package tj.alif.mobi.salom.presentation.screens.mainscreen

import androidx.navigation.NavController

private class NavigateToPaymentsHistory(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("CREDITS_PAYMENTS_HISTORY")
    }
}
