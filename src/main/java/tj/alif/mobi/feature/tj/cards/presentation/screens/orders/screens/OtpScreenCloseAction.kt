/*
 * The close handler for the OTP screen also makes a single navigateUp call, like the back handler.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.navigation.NavController

private class OtpScreenCloseAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.navigateUp()
    }

}
