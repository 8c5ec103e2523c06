/*
 * Moves up one level in the navigation graph through the given controller when invoked.
 */
package tj.alif.mobi.installment.presentation.screens.identification

import androidx.navigation.NavController

class IdentificationWithCardScreenNavigateUp(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
