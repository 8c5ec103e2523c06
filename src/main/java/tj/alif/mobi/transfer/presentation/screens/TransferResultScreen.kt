/*
 * Renders the transfer result screen from the view model's UI state and turns one-shot flags in
 * that state into navigation. Each flag (home, favorite, receipt, repeat, add-favorite) is watched
 * by a LaunchedEffect that first resets it through the event dispatcher and then acts. The
 * add-favorite dialog returns a String through a result recipient, which goes back to the view
 * model as an AddFavorites intent. The loading and favoriteSuccess fields drive the progress and
 * success dialogs, and the system back press goes to the home route.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.annotation.Destination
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
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.destinations.AddFavoriteDialogDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferresult.TransferResultViewModel

@Destination
@Composable
fun TransferResultScreen(
    viewModel: TransferResultViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultAddFavorites: ResultRecipient<AddFavoriteDialogDestination, String>
) {
    // collectAsState recomposes the screen on each new state, and every block below reads
    // uiState.value as of that recomposition.
    val uiState = viewModel.uiState.collectAsState()

    // The dialog stays while favoriteSuccess is true, and its dismiss callback sends
    // ChangeSuccessDialog(false) to hide it.
    if (uiState.value.favoriteSuccess) {
        SuccessDialog(title = R.string.fav_success_response) {
            viewModel.onEventDispatcher(PaymentResultIntent.ChangeSuccessDialog(false))
        }
    }

    // ProgressDialog takes a MutableState, so this holder is overwritten from loading on every
    // recomposition, and the view model stays the source of truth.
    val showProgressDialog = remember {
        mutableStateOf(false)
    }
    showProgressDialog.value = uiState.value.loading
    ProgressDialog(showDialog = showProgressDialog)


    PaymentResultContent(
        uiState,
        navController,
        eventDispatcher = viewModel::onEventDispatcher
    )


    // The effect is keyed on the flag, so the reset to false relaunches it, and the false branch
    // does nothing, which keeps the navigation from repeating.
    LaunchedEffect(uiState.value.navigateHomeState) {
        if (uiState.value.navigateHomeState) {
            viewModel.onEventDispatcher(PaymentResultIntent.NavigateHome(false))
            // The non-inclusive popUpTo clears everything above home_screen and keeps home itself,
            // and launchSingleTop avoids a second copy of home.
            navController.navigate("home_screen") {
                launchSingleTop = true
                restoreState = true
                popUpTo("home_screen") {
                    inclusive = false
                    this.saveState = false
                }
            }
        }
    }


    // This only resets the flag, with no navigation on this path.
    LaunchedEffect(uiState.value.navigateFavoriteState) {
        if (uiState.value.navigateFavoriteState && uiState.value.navigateFavoriteState) {
            viewModel.onEventDispatcher(PaymentResultIntent.NavigateFavorite(false))
        }
    }

    // The receipt flag is likewise only reset.
    LaunchedEffect(uiState.value.receiptClickState) {
        if (uiState.value.receiptClickState) {
            viewModel.onEventDispatcher(PaymentResultIntent.ReceiptClick(false))
        }
    }

    // After the reset, repeat goes back one step with navigateUp.
    LaunchedEffect(uiState.value.repeatClickState) {
        if (uiState.value.repeatClickState) {
            viewModel.onEventDispatcher(PaymentResultIntent.RepeatClick(false))
            navController.navigateUp()
        }
    }

    // A canceled dialog is ignored, and a returned String is forwarded as AddFavorites.
    resultAddFavorites.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                viewModel.onEventDispatcher(PaymentResultIntent.AddFavorites(result.value))
            }
        }
    }

    // The dialog gets accountName, or an empty string when destMethod or its accountName is null.
    LaunchedEffect(uiState.value.addFavoriteClickState) {
        if (uiState.value.addFavoriteClickState) {
            viewModel.onEventDispatcher(PaymentResultIntent.AddFavoriteClick(false))
            navController.navigate(
                AddFavoriteDialogDestination(
                    uiState.value.destMethod?.accountName ?: ""
                )
            )
        }
    }

    // This replaces the default back behavior with the same home navigation used for
    // navigateHomeState.
    BackHandler {
        navController.navigate("home_screen") {
            launchSingleTop = true
            restoreState = true
            popUpTo("home_screen") {
                inclusive = false
                this.saveState = false
            }
        }
    }
}
