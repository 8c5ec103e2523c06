/*
 * Shows the code-entry step of a transfer and turns view-model state into dialogs and navigation.
 * OtpSection reads the shared UI state and sends user actions back as intents through
 * onEventDispatcher. When the state's openResultScreen flag turns true, the screen swaps itself
 * for the result screen. The MyID result arriving on the global EventBus is turned into intents
 * and reset to Empty, so each result is acted on once.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.cards.add_card.OtpSection
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferResultArgsModel
import tj.alif.mobi.transfer.presentation.destinations.TransferResultScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.otp.TransferOtpViewModel

/**
 * The view model comes from Hilt by default. The navigator is passed in by the destinations
 * library.
 */
@Destination
@Composable
fun TransferOtpScreen(
    model: TransferOtpViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // ProgressDialog takes a MutableState, so this local copy is overwritten from the view-model
    // loading flag on every recomposition.
    val loadingState = remember { mutableStateOf(false) }
    loadingState.value = state.value.loading
    ProgressDialog(loadingState)

    // Leaves the OTP screen for the result screen once the payment is done
    LaunchedEffect(state.value.openResultScreen) {
        if (state.value.openResultScreen) {
            // Sends PaymentResultState(false) before navigating. The effect is keyed on
            // openResultScreen, so only a change of that flag starts it again.
            model.onEventDispatcher(OtpIntent.PaymentResultState(value = false))
            keyboardController?.hide()
            // Pops the OTP screen before navigating, so going back from the result screen skips
            // the code entry.
            navController.popBackStack()

            // A missing destination account name gives an empty description.
            val name = state.value.destPaymentMethod?.accountName ?: ""
            // Formats the amount with the UZS currency code, whatever the transfer's other fields
            // hold.
            val formatAmount = Utils.currencyFormatter(
                context,
                state.value.amount, Currency.UZS.code
            )
            val date = Utils.getDateSuccessPage(context)

            navController.navigate(
                TransferResultScreenDestination(
                    TransferResultArgsModel(
                        type = state.value.type,
                        description = name,
                        amount = formatAmount,
                        date = date,
                        destPaymentMethod = state.value.destPaymentMethod,
                        destAddressMethod = state.value.destAddressMethod,
                        cardNumber = state.value.cardNumber,
                        isWallet = state.value.isWallet,
                        typeTransfer = state.value.typeTransfer,
                        operationType = state.value.operationType,
                        isPhone = state.value.isPhone,
                        phoneNumber = state.value.receiverPhoneNumber

                    )
                )
            )
        }
    }

    // Collects with the lifecycle, so bus values are read only while the screen's lifecycle is
    // active.
    val myIdResult = EventBus.myIdResult.collectAsStateWithLifecycle()

    // Consumes the MyID result and resets the bus
    LaunchedEffect(key1 = myIdResult.value) {
        if (myIdResult.value is AppMyIdResult.Success) {
            // Resetting to Empty changes the effect key. For example, Success leads to a dispatch
            // and then Empty, and the relaunched effect with Empty matches neither branch.
            EventBus.myIdResult.emit(AppMyIdResult.Empty)
            // After a MyID success, the confirm intent is sent with an empty code string.
            model.onEventDispatcher(OtpIntent.ConfirmBtnClick(""))
        } else if (myIdResult.value is AppMyIdResult.Error) {
            EventBus.myIdResult.emit(AppMyIdResult.Empty)
            // An explicit cast is needed because State.value is a getter and cannot be smart-cast.
            val message = (myIdResult.value as AppMyIdResult.Error).errorMessage
            model.onEventDispatcher(OtpIntent.ChangeMyIdMessage(message))
        }
    }

    // The dialog stays up while the message is non-empty. Dismissing it clears the message by
    // dispatching an empty string.
    if (state.value.myIdMessage.isNotEmpty()) InfoDialog(
        title = state.value.myIdMessage,
        description = null,
        confirmBtnText = context.getString(R.string.got_it),
        onDismissRequest = { model.onEventDispatcher(OtpIntent.ChangeMyIdMessage("")) })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ProgressAppBarView(
            title = "",
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.background,
            hasStepIndicator = false,
            hasSubtitle = false
        ) {
            navController.navigateUp()
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Passes the State object rather than its value, so OtpSection reads the current state
        // itself. Back taps navigate up, the same as the app-bar arrow.
        OtpSection(
            otpUiState = state,
            eventDispatcher = model::onEventDispatcher,
            onClickBack = { navController.navigateUp() }
        )
    }
}
