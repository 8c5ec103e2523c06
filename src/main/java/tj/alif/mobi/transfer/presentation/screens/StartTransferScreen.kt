/*
 * Redirects straight to the transfer initial screen, passing default TransferInitialArgs as route
 * query parameters.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.args.transfer.TransferInitialArgs

/** Replaces this screen with the transfer initial screen, using default arguments. */
@Composable
fun StartTransferScreen(navController: DestinationsNavigator) {
    val transferArgs = TransferInitialArgs()
    // Keyed on Unit, so the redirect runs once when this screen enters composition.
    LaunchedEffect(Unit) {
        // Popping first removes this screen, so going back from the initial screen skips it.
        navController.popBackStack()
        navController.navigate("transfer_initial_screen?cardId=${transferArgs.shortcut}&account=${transferArgs.account}&phoneNumber=${transferArgs.phoneNumber}&navigate=${transferArgs.navigate}&amount=${transferArgs.amount}")
    }
}
