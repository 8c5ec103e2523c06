/*
 * Each call asks the held NavController to navigate up one destination, and its Boolean result is
 * dropped.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.navigation.NavController

private class NavigateUpAction(private val navController: NavController) {
    operator fun invoke() {
        navController.navigateUp()
    }
}
