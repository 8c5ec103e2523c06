/*
 * Navigates to the "ORDER_SALOM" route when invoked, so it can serve as a no-argument callback.
 */
package tj.alif.mobi.salom.presentation.screens.order

import androidx.navigation.NavController

internal class SalomBenefitsOrderNavigation(
    private val navController: NavController
) : Function0<Unit> {

    override fun invoke() {
        navController.navigate("ORDER_SALOM")
    }
}
