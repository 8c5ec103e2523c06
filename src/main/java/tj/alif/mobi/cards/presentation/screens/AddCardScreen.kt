/*
 * Shows the add-card form and turns state changes into navigation. AddCardScreen collects the view
 * model's UI state and watches its flags with LaunchedEffect blocks. These blocks open the OTP
 * screen, or show a toast and go back. A shared EventBus result can also open the OTP screen, and
 * it is reset to Empty once handled. AddCardContent draws the app bar, bank logo and form, passing
 * the intent dispatcher down so user actions reach the view model.
 */
package tj.alif.mobi.cards.presentation.screens

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.destinations.AddCardOtpScreenDestination
import tj.alif.mobi.cards.presentation.viewmodel.AddCardViewModel
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.add_card.AddCardIntent
import tj.alif.mobi.core.model.card.add_card.AddCardUiState
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.AddCardSection
import tj.alif.mobi.core.ui.components.cards.add_card.BankLogoSelectSection
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog

@Composable
fun AddCardScreen(
    viewModel: AddCardViewModel = hiltViewModel(),
    navigation: DestinationsNavigator,
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The Unit key makes this run only once, when the screen first enters composition, so the card
    // number field gets focus on entry and not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEventDispatcher(AddCardIntent.ChangeFocusNumber(true))
    }

    // This is keyed on the flag value, so it reruns only when openOtpScreen changes.
    // CloseOtpScreen is dispatched before navigating so that the flag can go back to false and a
    // later true counts as a new change.
    LaunchedEffect(uiState.value.openOtpScreen) {
        if (uiState.value.openOtpScreen) {
            viewModel.onEventDispatcher(AddCardIntent.CloseOtpScreen)
            // The navigation arguments are copied from the state as it is when the effect runs, so
            // edits made after this point are not carried to the OTP screen.
            navigation.navigate(AddCardOtpScreenDestination(
                AddCardRequestNavArgs(
                    cardExpMonth = uiState.value.cardExpMonth,
                    cardExpYear = uiState.value.cardExpYear,
                    cardNumber = uiState.value.cardNumber,
                    holderName = uiState.value.cardName,
                    holderPhone = uiState.value.phoneNumber
                )
            ))
        }
    }

    // This flow is shared through EventBus rather than owned by this screen, and collection pauses
    // while the lifecycle is below STARTED.
    val myIdResult by EventBus.myIdResult.collectAsStateWithLifecycle()

    LaunchedEffect(myIdResult) {
        when (myIdResult) {
            // Empty, Loading and Error need no action here; only Success leads to the OTP screen.
            AppMyIdResult.Empty, AppMyIdResult.Loading -> {}
            is AppMyIdResult.Error -> {}
            is AppMyIdResult.Success -> {
                navigation.navigate(AddCardOtpScreenDestination(
                    AddCardRequestNavArgs(
                        cardExpMonth = uiState.value.cardExpMonth,
                        cardExpYear = uiState.value.cardExpYear,
                        cardNumber = uiState.value.cardNumber,
                        holderName = uiState.value.cardName,
                        holderPhone = uiState.value.phoneNumber
                    )
                ))
                // Emitting Empty changes the key, so the effect reruns and falls into the no-op
                // branch; without it, the stale Success could navigate again.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }
        }
    }

    // This runs when snackBarState changes. The flag is dispatched back to false at once so that
    // the same true value is not handled twice.
    LaunchedEffect(uiState.value.snackBarState) {
        if (uiState.value.snackBarState) {
            viewModel.onEventDispatcher(AddCardIntent.ShowSnackBar(false))
            viewModel.onEventDispatcher(AddCardIntent.CloseHomeScreen)
            showCustomToast(context = context)
            // Dispatching ShowSnackBar(false) can change this effect's key, which cancels the
            // effect's own coroutine. The screen-level scope keeps the 1000 ms delay alive so the
            // toast is seen before the screen closes.
            coroutineScope.launch {
                delay(1000L)
                navigation.navigateUp()
            }
        }
    }

    AddCardContent(
        uiState = uiState,
        eventDispatcher = viewModel::onEventDispatcher,
        navigation = navigation
    )
}

/**
 * Builds a toast from a custom layout. The view is inflated with no parent, and the toast is tied
 * to the application context rather than the screen.
 */
fun showCustomToast(context: Context) {
    val toast = Toast(context.applicationContext)
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(R.layout.toast_custom, null)
    toast.view = view
    toast.duration = Toast.LENGTH_SHORT
    toast.show()
}

@Composable
fun AddCardContent(
    uiState: State<AddCardUiState>,
    eventDispatcher: (AddCardIntent) -> Unit,
    navigation: DestinationsNavigator,
) {
    // The loading flag is copied into a remembered holder on every recomposition because
    // ProgressDialog takes a state holder, not a plain Boolean.
    val loadingState = remember { mutableStateOf(false) }
    loadingState.value = uiState.value.loading
    ProgressDialog(showDialog = loadingState)

    Column(
        modifier = Modifier.fillMaxSize().padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileAppBarView(
            elevation = 0.dp,
            title = stringResource(R.string.cards_add),
            hasNavigation = true,
            onBackClick = { navigation.navigateUp() }
        )
        Spacer(modifier = Modifier.height(12.dp))
        BankLogoSelectSection(uiState.value.cardType)
        // The confirm callback only sends OnClickConfirm; validating and submitting the card is
        // left to the view model.
        AddCardSection(uiState, eventDispatcher, {
            eventDispatcher(AddCardIntent.OnClickConfirm)
        }, navigation = navigation)
    }
}
