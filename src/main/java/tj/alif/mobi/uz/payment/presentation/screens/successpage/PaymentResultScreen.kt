/*
 * Renders the payment result screen from the view model's UI, argument and add-to-favorites
 * states, and turns one-shot flags in the UI state into navigation. Intents flow back to the view
 * model through its eventDispatcher and resultIntentDispatcher. A favorite name returned from the
 * add-favorite dialog is forwarded as a CreateFavorite intent, and the add-favorite state then
 * drives a loading or success dialog. Effects keyed on the flags open that dialog, navigate up, or
 * rebuild the payment route with the same provider, account and amount.
 */
package tj.alif.mobi.uz.payment.presentation.screens.successpage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

import tj.alif.mobi.core.ui.components.dialogs.SuccessDialog
import tj.alif.mobi.core.ui.components.payment_result.PaymentResultContent
import tj.alif.mobi.core.ui.components.payment_result.intent.PaymentResultIntent
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.presentation.destinations.AddFavoritePaymentDialogDestination
import tj.alif.mobi.uz.payment.presentation.dialog.LoadingDialog
import tj.alif.mobi.uz.payment.presentation.intents.SuccessScreenIntent
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentResultViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PaymentResultViewModelImpl

@Composable
fun PaymentResultScreen(
    navigator: DestinationsNavigator,
    model: PaymentResultViewModel = hiltViewModel<PaymentResultViewModelImpl>(),
    createFavoriteResultHandler: ResultRecipient<AddFavoritePaymentDialogDestination, String>,
) {

    val context = LocalContext.current
    // Held as State rather than delegated, so the effects below read uiState.value.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val argState by model.argState.collectAsStateWithLifecycle()
    val addFavState by model.addFavState.collectAsStateWithLifecycle()
    // argState.monthID is a string resource id, resolved in composition so the effect below can
    // use the localized month name.
    val month = stringResource(argState.monthID)

    // Keyed on time, so the date is set again only when the time changes, and skipped while it is
    // empty.
    LaunchedEffect(argState.time) {
        if (argState.time.isNotEmpty()) {
            // For example, time "14:05", currentDay 3 and month "March" produce "14:05, 3 March".
            model.setDate("${argState.time}, ${argState.currentDay} $month")
        }
    }

    PaymentResultContent(uiState = uiState, navigator = navigator, eventDispatcher = model::eventDispatcher)

    createFavoriteResultHandler.onNavResult {
        when (it) {
            // A dismissed dialog leaves the state unchanged.
            NavResult.Canceled -> {}
            is NavResult.Value -> {
                model.resultIntentDispatcher(SuccessScreenIntent.CreateFavorite(favoriteData = it.value))
            }
        }
    }

    // Any state other than Loading and Success shows no dialog.
    when (addFavState) {
        AddToFaveResult.Loading -> {
            LoadingDialog()
        }
        AddToFaveResult.Success -> {
            // Dismissing the success dialog sends CloseIntent to the view model.
            SuccessDialog(R.string.fav_success_response) {
                model.resultIntentDispatcher(SuccessScreenIntent.CloseIntent)
            }
        }
        else -> {}
    }

    LaunchedEffect(key1 = uiState.value.addFavoriteClickState) {
        if (uiState.value.addFavoriteClickState) {
            // Clears the flag before navigating, so the dialog opens once per click.
            model.eventDispatcher(PaymentResultIntent.AddFavoriteClick(false))
            val provider = argState.provider
            // A missing provider gives the dialog an empty title.
            val title = provider?.title ?: ""
            navigator.navigate(
                AddFavoritePaymentDialogDestination(title)
            )
        }
    }

    LaunchedEffect(key1 = uiState.value.navigateHomeState) {
        if (uiState.value.navigateHomeState) {
            model.eventDispatcher(PaymentResultIntent.RepeatClick(false))
            navigator.navigateUp()
        }
    }

    LaunchedEffect(key1 = uiState.value.repeatClickState) {
        if (uiState.value.repeatClickState) {
            val provider = argState.provider
            // Return to home, then reopen the payment form prefilled with the same data
            navigator.popBackStack("home_screen", false, false)
            // With provider id 7, account 123 and amount 5000, this appends
            // "?id=7&account=123&amount=5000"; a null provider puts "null" in id.
            navigator.navigate(
                uiState.value.paymentRoute + "?id=${provider?.id}&account=${argState.account}&amount=${argState.amount}",
            )
        }
    }
}
