/*
 * Displays the Rakhmat payment result from the view model's uiState and passes user intents back
 * through onEventDispatcher. When navigateHomeState turns true, the flag is cleared and navigation
 * returns to home_screen.
 */
package tj.alif.mobi.uz.payment.presentation.screens.rakhmat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.ui.components.payment_result.PaymentResultContent
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.RakhmatResultViewModel

@Composable
fun RakhmatResultScreen(
    model: RakhmatResultViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
) {
    val state = model.uiState.collectAsState()
    PaymentResultContent(state, navController, model::onEventDispatcher)

    // Once the state asks for it, reset the flag and go back to the home screen
    LaunchedEffect(state.value.navigateHomeState) {
        if (state.value.navigateHomeState) {
            if (state.value.navigateHomeState) {
                // Resetting to false first changes the effect key, so that relaunch sees false and
                // does nothing.
                model.onEventDispatcher(PaymentResultIntent.NavigateHome(false))
                navController.navigate("home_screen") {
                    launchSingleTop = true
                    restoreState = true

                    // Entries above home_screen are popped while home itself stays, so this screen
                    // leaves the back stack.
                    popUpTo("home_screen") {
                        inclusive = false
                        saveState = false
                    }
                }
            }
        }
    }
}
