/*
 * The back handler for the OTP screen pops one destination by calling navigateUp on the given
 * NavController.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.navigation.NavController

private class OtpScreenBackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }
}
