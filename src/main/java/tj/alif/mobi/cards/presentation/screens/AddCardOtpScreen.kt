/*
 * Shows the OTP step of adding a card and decides where to navigate when the step ends. It
 * collects the view model's UI state and a MyID result from the shared EventBus. A MyID success
 * returns to this screen and closes OTP. A raised snackbar flag shows a toast and, one second
 * later, leaves the add-card flow. The loading flag drives a progress dialog. OtpSection renders
 * the form and sends its intents straight to the view model.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.destinations.AddCardOtpScreenDestination
import tj.alif.mobi.cards.presentation.destinations.AddCardScreenDestination
import tj.alif.mobi.cards.presentation.viewmodel.AddCardOtpViewModel
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.OtpSection
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme

@Destination
@Composable
fun AddCardOtpScreen(
    viewModel: AddCardOtpViewModel = hiltViewModel(),
    navigation: DestinationsNavigator,
) {
    // Collected only while the lifecycle is at least STARTED, so updates made in the background
    // appear on return.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // This flow comes from EventBus rather than the view model, so a result published elsewhere
    // still reaches this screen.
    val myIdState = EventBus.myIdResult.collectAsStateWithLifecycle()

    val coroutineScope = rememberCoroutineScope()

    // Leave the OTP screen once the MyID check has succeeded
    LaunchedEffect(myIdState.value) {
        // Only Success acts; Empty, Loading and Error leave the screen as it is.
        when (myIdState.value) {
            AppMyIdResult.Empty, AppMyIdResult.Loading -> {
            }

            is AppMyIdResult.Error -> {
            }

            is AppMyIdResult.Success -> {
                // inclusive is false, so this destination stays and only screens above it are
                // removed; popping happens before the view model is told to close.
                navigation.popBackStack(AddCardOtpScreenDestination, false, false)
                viewModel.onEventDispatcher(OtpIntent.CloseOtpScreen)
            }
        }
    }

    // Keyed on the flag, so setting it back to false on the next line reruns the effect with
    // nothing to do and the toast appears once per raise.
    LaunchedEffect(state.value.snackBarState) {
        if (state.value.snackBarState) {
            viewModel.onEventDispatcher(OtpIntent.ShowSnackBar(false))
            viewModel.onEventDispatcher(OtpIntent.CloseOtpScreen)
            showCustomToast(context)
            // Run in the composition scope, not the effect's own, because resetting the key
            // restarts the effect and would cancel a delay started inside it.
            coroutineScope.launch {
                delay(1000)
                // Removes the "add_card_screen" route and everything above it, saving state, so
                // both add-card screens close after the toast.
                navigation.popBackStack("add_card_screen", true, true)
            }

        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.backgroundHome)
            .padding(top = ConstantsUtils.statusBarPadding.dp), topBar = {
            ProfileAppBarView(
                elevation = 0.dp,
                backgroundColor = AlifTheme.colors.background,
                title = stringResource(id = R.string.cards_add),
                backButtonAlpha = 1F,
                onBackClick = {
                    navigation.navigateUp()
                },
            )
        }, content = { padd ->
            Column(
                modifier = Modifier
                    .padding(padd)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // ProgressDialog takes a MutableState, so this remembered holder is overwritten
                // from the UI state on every recomposition.
                val loadingState = remember { mutableStateOf(false) }
                loadingState.value = state.value.loading
                ProgressDialog(loadingState)
                // Back inside the section pops AddCardScreenDestination inclusively, unlike the
                // app bar's single navigateUp.
                OtpSection(
                    otpUiState = state,
                    eventDispatcher = viewModel::onEventDispatcher,
                    onClickBack = {
                        navigation.popBackStack(AddCardScreenDestination, true, true)
                    }
                )
            }

        })
}
