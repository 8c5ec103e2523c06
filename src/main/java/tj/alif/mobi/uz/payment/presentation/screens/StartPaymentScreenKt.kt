/*
 * Redirects to the payment main screen. It first pops itself off the back stack, then opens the
 * route with PAYMENT as the action type, so Back skips this screen.
 */
@file:JvmName("StartPaymentScreenKt")

package tj.alif.mobi.uz.payment.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.model.enums.ProviderActionType

@Composable
fun StartPaymentScreen(navigator: DestinationsNavigator) {
    // The Unit key makes the effect run once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        navigator.popBackStack()
        navigator.navigate("payment_main_screen/${ProviderActionType.PAYMENT.name}")
    }
}
