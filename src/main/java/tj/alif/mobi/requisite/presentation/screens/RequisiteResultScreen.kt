/*
 * Shows the payment result screen for a requisite and drives it entirely from the view model's UI
 * state. User actions in PaymentResultContent reach onEventDispatcher as intents that set boolean
 * flags in the state. LaunchedEffect blocks watch those flags, dispatch an intent that resets each
 * flag to false, and then navigate. Adding to favorites is a round trip: a flag opens the
 * add-requisite dialog, and the string it returns goes back to the view model as AddFavorites.
 */
package tj.alif.mobi.requisite.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.dialogs.SuccessDialog
import tj.alif.mobi.core.ui.components.payment_result.PaymentResultContent
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.destinations.AddRequisiteDialogDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisiteresult.RequisiteResultViewModel

@Composable
fun RequisiteResultScreen(
    model: RequisiteResultViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultAddFavorites: ResultRecipient<AddRequisiteDialogDestination, String>
) {
    val stateResult = model.uiState.collectAsState()
    if (stateResult.value.favoriteSuccess) {
        SuccessDialog(
            R.string.fav_success_response,
            {
                model.onEventDispatcher(PaymentResultIntent.ChangeSuccessDialog(false))
            }
        )
    }
    // ProgressDialog takes a MutableState, so a remembered holder is overwritten with the current
    // loading value on every recomposition.
    val isLoading = remember { mutableStateOf(false) }
    isLoading.value = stateResult.value.loading
    ProgressDialog(isLoading)

    // Cancelling the dialog adds nothing; only a returned value is forwarded to the view model.
    resultAddFavorites.onNavResult {
        if (it is NavResult.Canceled) return@onNavResult
        if (it is NavResult.Value) {
            model.onEventDispatcher(PaymentResultIntent.AddFavorites(it.value))
        }
    }

    PaymentResultContent(
        stateResult,
        navController,
        model::onEventDispatcher
    )

    // Each effect restarts when its flag changes, so resetting the flag first makes the action
    // one-shot, because the restart with false does nothing.
    LaunchedEffect(key1 = stateResult.value.navigateHomeState) {
        if (stateResult.value.navigateHomeState) {
            model.onEventDispatcher(PaymentResultIntent.NavigateHome(false))
            // Pops everything above home_screen while keeping it, and launchSingleTop avoids
            // stacking a second copy of home.
            navController.navigate("home_screen") {
                this.launchSingleTop = true
                this.restoreState = true
                popUpTo("home_screen") {
                    this.inclusive = false
                    this.saveState = false
                }
            }
        }
    }

    LaunchedEffect(key1 = stateResult.value.receiptClickState) {
        if (stateResult.value.receiptClickState) {
            model.onEventDispatcher(PaymentResultIntent.ReceiptClick(false))
        }
    }

    LaunchedEffect(key1 = stateResult.value.repeatClickState) {
        if (stateResult.value.repeatClickState) {
            model.onEventDispatcher(PaymentResultIntent.RepeatClick(false))
            navController.navigateUp()
        }
    }

    LaunchedEffect(key1 = stateResult.value.addFavoriteClickState) {
        if (stateResult.value.addFavoriteClickState) {
            model.onEventDispatcher(PaymentResultIntent.AddFavoriteClick(false))
            // The dialog opens with an empty string, and its answer arrives through
            // resultAddFavorites above.
            navController.navigate(AddRequisiteDialogDestination(""))
        }
    }

    // System back goes to the home screen the same way instead of returning to the previous
    // screen.
    BackHandler {
        navController.navigate("home_screen") {
            this.launchSingleTop = true
            this.restoreState = true
            popUpTo("home_screen") {
                this.inclusive = false
                this.saveState = false
            }
        }
    }
}
