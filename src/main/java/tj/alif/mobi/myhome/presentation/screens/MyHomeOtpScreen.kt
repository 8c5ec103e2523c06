/*
 * Shows the OTP entry screen for a home payment and reacts to payment and identity-check outcomes.
 * It collects two view-model state flows and a shared EventBus flow, and OtpSection renders the
 * OTP state and forwards user intents to the view model's eventDispatcher. When payResult changes,
 * SUCCESS pops back to the home_screen route and opens the result screen with the amount, home
 * name, id and items, while MY_ID closes the OTP and opens the identity dialog. A result from that
 * dialog posts launchMyId, and the myIdResult that later arrives on the bus either opens an error
 * dialog or sends the confirm intent again, with the bus reset to Empty first.
 */
package tj.alif.mobi.myhome.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.OtpSection
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.myhome.data.model.payment.MyHomePayType
import tj.alif.mobi.myhome.presentation.destinations.MyHomeErrorDialogDestination
import tj.alif.mobi.myhome.presentation.destinations.MyHomePayResultScreenDestination
import tj.alif.mobi.myhome.presentation.destinations.MyIdDialogDestination
import tj.alif.mobi.myhome.presentation.viewmodel.MyHomeOtpViewModel
import tj.alif.mobi.myhome.presentation.viewmodel.impl.MyHomeOtpViewModelImpl

@Composable
@Destination
fun MyHomeOtpScreen(
    navigator: DestinationsNavigator,
    model: MyHomeOtpViewModel = hiltViewModel<MyHomeOtpViewModelImpl>(),
    myHomeMyIdResultHandler: ResultRecipient<MyIdDialogDestination, Boolean>,
) {
    // Passed to OtpSection as the State object itself, so the section reads the current value.
    val state = model.otpUiState.collectAsStateWithLifecycle()
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Shared through EventBus rather than the view model, so it is cleared back to Empty after
    // each handled result.
    val myIdResult = EventBus.myIdResult.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProgressAppBarView(
            title = "",
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false
        ) {
            navigator.navigateUp()
        }

        Spacer(modifier = Modifier.height(20.dp))

        OtpSection(
            otpUiState = state,
            eventDispatcher = model::eventDispatcher,
            onClickBack = {
                navigator.navigateUp()
            }
        )

    }
    // The loading dialog covers the column for as long as payLoading stays true.
    if (uiState.value.payLoading) {
        LoadingDialog()
    }

    // Keyed on payResult, so the effect runs once per change of outcome and not on every
    // recomposition.
    LaunchedEffect(uiState.value.payResult) {
    when (uiState.value.payResult) {
        MyHomePayType.SUCCESS -> {
            // With inclusive false, home_screen itself stays on the stack, so the result screen
            // opens directly above it.
            navigator.popBackStack("home_screen", false, false)
            navigator.navigate(
                MyHomePayResultScreenDestination(
                    ResultArgs(
                        uiState.value.amount,
                        uiState.value.homeName ?: "",
                        uiState.value.homeID,
                        ArrayList(uiState.value.payItems)
                    )
                )
            )
        }

        MyHomePayType.MY_ID -> {
            // The OTP flow is closed before the identity dialog opens.
            model.eventDispatcher(OtpIntent.CloseOtpScreen)
            navigator.navigate(
                MyIdDialogDestination()
            )
        }

        else -> {

        }
    }
    }

    // Any result from the dialog triggers launchMyId, because the Boolean value is not checked.
    myHomeMyIdResultHandler.onNavResult {
        EventBus.launchMyId.postValue(true)
    }

    LaunchedEffect(myIdResult.value) {
        val result = myIdResult.value
        // Empty is the idle value, so the reset emits below do not start a second round of
        // handling.
        if (result == AppMyIdResult.Empty) return@LaunchedEffect

        when (result) {
            is AppMyIdResult.Error -> {
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                navigator.navigate(MyHomeErrorDialogDestination((myIdResult.value as AppMyIdResult.Error).errorMessage))
            }

            is AppMyIdResult.Success -> {
                // The reset comes before the confirm is sent, so the same success is not handled
                // twice.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                // Sends the confirm step again after a successful identity check.
                model.eventDispatcher(OtpIntent.ConfirmBtnClick(""))
            }

            else -> Unit
        }
    }

}
