/*
 * Drives the final step of a transfer: an app bar, an amount section, a transfer-method section
 * and a calculator, plus the navigation that follows from view-model state. TransferFinalScreen
 * collects the view model's uiState once and hands the same State and the model's
 * onEventDispatcher to the stateless content composable and its sections. Navigation is driven by
 * boolean flags in the state (openTransferResultScreen, showConfirmBottomSheet, openOtpScreen).
 * Each flag has its own LaunchedEffect, which first dispatches an intent to clear the flag and
 * then navigates with arguments read from the current state. MyID results arriving through
 * EventBus either start the transfer or show an error, and are then reset to Empty.
 */
package tj.alif.mobi.transfer.presentation.screens

import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.ConfirmTransferArgsModel
import tj.alif.mobi.transfer.presentation.arguments.SelectCardResultNavigatorData
import tj.alif.mobi.transfer.presentation.arguments.TransferOtpArgsModel
import tj.alif.mobi.transfer.presentation.arguments.TransferResultArgsModel
import tj.alif.mobi.transfer.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferConfirmBottomSheetDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferOtpScreenDestination
import tj.alif.mobi.transfer.presentation.destinations.TransferResultScreenDestination
import tj.alif.mobi.transfer.presentation.sections.CalculatorSection
import tj.alif.mobi.transfer.presentation.sections.TransferAmountSection
import tj.alif.mobi.transfer.presentation.sections.TransferMethodSection
import tj.alif.mobi.transfer.presentation.sections.TransferResultSection
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalUIState
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalViewModel
import tj.alif.mobi.transfer.presentation.viewmodels.transferfinal.TransferFinalViewModelImpl

/**
 * Entry composable registered as a navigation destination. The two ResultRecipient parameters are
 * not read here. They are passed through to TransferResultSection, which receives the results of
 * the payment-method and confirmation bottom sheets.
 */
@Destination
@Composable
fun TransferFinalScreen(
    model: TransferFinalViewModel = hiltViewModel<TransferFinalViewModelImpl>(),
    navController: DestinationsNavigator,
    resultResultCard: ResultRecipient<PaymentMethodBottomSheetDestination, SelectCardResultNavigatorData>,
    resultConfirmTransfer: ResultRecipient<TransferConfirmBottomSheetDestination, String>,

    ) {
    // The State object itself is passed down rather than its value. Effects below read state.value
    // when they run, so they see the latest state, not a snapshot taken at composition.
    val state = model.uiState.collectAsState()
    val context = LocalContext.current
    val keyboard = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    TransferFinalScreenContent(
        state,
        model::onEventDispatcher,
        navController,
        resultResultCard,
        resultConfirmTransfer
    )

    // Keyed on Unit, so this runs only on the first composition of the screen. It loads the cards,
    // which needs an Android Context, and requests input focus.
    LaunchedEffect(key1 = Unit) {
        model.onEventDispatcher(TransferFinalIntent.LoadCards(context))
        model.onEventDispatcher(TransferFinalIntent.ChangeFocus(true))
    }

    // One-shot navigation pattern, reused by the other flag effects. Clearing the flag through the
    // model before navigating means the effect, when restarted by the key changing back to false,
    // does nothing. Returning to this screen therefore does not open the result screen again.
    LaunchedEffect(key1 = state.value.openTransferResultScreen) {
        if (state.value.openTransferResultScreen) {
            model.onEventDispatcher(TransferFinalIntent.ChangeStatePaymentResult(false))
            keyboard?.hide()
            // Without a destination payment method the description is empty and the result
            // screen gets none.
            navController.navigate(
                TransferResultScreenDestination(
                    TransferResultArgsModel(
                        description = state.value.destPaymentMethod?.accountName ?: "",
                        amount = Utils.currencyFormatter(
                            context,
                            state.value.amount,
                            Currency.UZS.code
                        ),
                        date = Utils.getDateSuccessPage(context),
                        type = state.value.type,
                        destPaymentMethod = state.value.destPaymentMethod,
                        destAddressMethod = state.value.destAddressMethod,
                        cardNumber = state.value.cardBin,
                        isWallet = state.value.isWallet,
                        typeTransfer = state.value.typeTransfer,
                        operationType = state.value.operationType,
                        isPhone = state.value.isPhone,
                        phoneNumber = state.value.phoneNumber
                    )
                )
            )
        }
    }

    // Builds the text for the "payment method" row of the confirmation sheet, then opens the
    // sheet. The flag is cleared first, as with the result screen.
    LaunchedEffect(key1 = state.value.showConfirmBottomSheet) {
        if (state.value.showConfirmBottomSheet) {
            model.onEventDispatcher(TransferFinalIntent.OpenConfirmBottomSheet(false))
            // With no split request list, the row shows just the selected method's masked number,
            // which is null if nothing is selected and ends up empty through orEmpty. With a
            // non-empty list, it starts as an empty string that the loop below fills line by line.
            var listsCard: String? = if (state.value.requestList.isNullOrEmpty()) {
                state.value.selectedPaymentMethod?.maskedNumber
            } else {
                ""
            }

            // One line per request. For example, a card request with maskedNumber "4444***1234"
            // and its amount gives "1. 1234 — <amount formatted by Utils.diramToSomoni>" followed
            // by a newline.
            state.value.requestList?.forEachIndexed { index, transferRequest ->
                val part = if (transferRequest.sourceAccountType == "card") {
                    // substringAfter keeps only the text after the first "***". If the delimiter
                    // is absent, the whole masked number is kept.
                    transferRequest.maskedNumber.substringAfter("***")
                } else {
                    // Requests that are not of source account type "card" are labelled by account
                    // name instead of a number.
                    transferRequest.accountName
                }

                listsCard += "${index + 1}. ${part.trim()} — ${
                    Utils.diramToSomoni(
                        context,
                        transferRequest.amount.toString(),
                        Currency.UZS.code
                    )
                }\n"
            }


            // The keyboard is hidden and focus dropped before the sheet opens, so the input does
            // not stay active behind it.
            keyboard?.hide()
            model.onEventDispatcher(TransferFinalIntent.ChangeFocus(false))
            scope.launch {
                delay(500)
            }

            // The sheet lists five rows: receiver card, receiver name, commission, payment method
            // and total. The trailing newline left by the loop is removed by trim. The value 2 for
            // commissionPosition equals the zero-based index of the commission row in that list.
            navController.navigate(
                TransferConfirmBottomSheetDestination(
                    ConfirmTransferArgsModel(
                        title = context.getString(
                            R.string.t2c_confirmation_transfer_title
                        ),
                        amount = state.value.amount,
                        items = ConfirmModalCardData(
                            listOf(
                                Pair(
                                    context.getString(R.string.receiver_cardNum),
                                    state.value.cardBin.getCardNumber()
                                ),
                                Pair(
                                    context.getString(R.string.no_billing_receiver),
                                    state.value.destPaymentMethod?.accountName.orEmpty()
                                ),
                                Pair(
                                    context.getString(R.string.commission),
                                    Utils.removeTailZeros(state.value.resultCommission?.commissionValue.toString()) + state.value.resultCommission?.commType
                                ),
                                Pair(
                                    context.getString(R.string.payment_method),
                                    listsCard?.trim().orEmpty()
                                ),
                                Pair(
                                    context.getString(R.string.deposits_confirm_payment_total_for_withdrawal),
                                    Utils.currencyFormatter(
                                        context,
                                        state.value.resultCommission?.totalAmount.toString(),
                                        Currency.UZS.code
                                    )
                                )
                            )
                        ),
                        commissionPosition = 2
                    )
                )
            )
        }

    }

    // myIdResult is collected without an initial value and is emitted into below, so it is a
    // mutable state flow shared through EventBus. Collection pauses while the lifecycle is below
    // started.
    val resultMyId =
        EventBus.myIdResult.collectAsStateWithLifecycle()

    // Handles a MyID verification result. On success, the transfer is started with the OTP code
    // held in state. On error, its message is put into the state. In both cases Empty is emitted
    // afterwards, which changes the key, restarts this effect into the else branch and keeps the
    // same result from being handled twice. Any other value is ignored.
    LaunchedEffect(key1 = resultMyId.value) {
        when (val result = resultMyId.value) {
            is AppMyIdResult.Success -> {
                model.onEventDispatcher(TransferFinalIntent.TransferToCard(state.value.otpCode))
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }

            is AppMyIdResult.Error -> {
                model.onEventDispatcher(
                    TransferFinalIntent.ChangeMessage(
                        result.errorMessage,
                    )
                )
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }

            else -> {}
        }
    }

    // Opens the OTP screen with everything needed to continue the transfer there, including the
    // current request index for multi-card transfers.
    LaunchedEffect(key1 = state.value.openOtpScreen) {
        if (state.value.openOtpScreen) {
            // The request list is copied into an ArrayList for the requestMultipleCards argument.
            // The copy is taken before the flag is cleared, from the state as it is at this
            // moment.
            val requestArray = ArrayList(state.value.requestList!!)
            model.onEventDispatcher(TransferFinalIntent.ChangeStateOtpScreen(false))
            keyboard?.hide()
            navController.navigate(
                TransferOtpScreenDestination(
                    TransferOtpArgsModel(
                        phoneNumber = state.value.walletNumber,
                        uuidCode = state.value.uuidCode,
                        amount = state.value.amount,
                        destAddressMethod = state.value.destAddressMethod,
                        destPaymentMethod = state.value.destPaymentMethod,
                        sourcePaymentMethod = state.value.selectedPaymentMethod,
                        commission = state.value.resultCommission?.commissionAmount.toString(),
                        cardNumber = state.value.cardBin,
                        comment = state.value.comment,
                        isWallet = state.value.isWallet,
                        typeTransfer = state.value.typeTransfer,
                        operationType = state.value.operationType,
                        isMultipleCard = state.value.isMultipleCard,
                        requestMultipleCards = requestArray,
                        requestIndex = state.value.requestIndex,
                        isPhone = state.value.isPhone,
                        receiverPhoneNumber = state.value.phoneNumber
                    )
                )
            )
        }
    }
}


/**
 * Stateless layout for the screen. It only reads the passed State and forwards user actions
 * through eventDispatcher, so it can be driven by any state holder.
 */
@Composable
fun TransferFinalScreenContent(
    uiState: State<TransferFinalUIState>,
    eventDispatcher: (TransferFinalIntent) -> Unit,
    navController: DestinationsNavigator,
    resultResultCard: ResultRecipient<PaymentMethodBottomSheetDestination, SelectCardResultNavigatorData>,
    resultConfirmTransfer: ResultRecipient<TransferConfirmBottomSheetDestination, String>,

    ) {

    // Given the navigator and both result recipients, this is the part of the UI that reacts to
    // the payment-method and confirmation sheets.
    TransferResultSection(
        uiState, eventDispatcher, navController, resultResultCard, resultConfirmTransfer
    )

    // Subtitle for the app bar, built from the destination account number. For example, a
    // formatted number containing "***1234" becomes "1234". With no destination, pan is empty and
    // the subtitle stays empty.
    val pan = uiState.value.destPaymentMethod?.accountNumber ?: ""
    val cardNumber = pan.getCardNumber().let {
        if (it.isNotEmpty()) it.substringAfter("***") else ""
    }

    // Root column fills the screen with the home background, offset from the top by the shared
    // status-bar padding.
    Column(
        modifier = Modifier
            .background(AlifTheme.colors.backgroundHome)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is trimmed before display. Back simply pops this destination.
        ProgressAppBarView(
            title = uiState.value.title.trim(),
            subTitle = cardNumber,
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome,
            hasStepIndicator = false,
            hasSubtitle = true,
            onBackClick = {
                navController.navigateUp()
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Card holding the amount and method sections. Clip comes before background so the fill
        // follows the rounded corners, and the last padding insets the content inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AlifTheme.colors.surface500)
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //Первая часть - сумма перевода
            TransferAmountSection(uiState, eventDispatcher, navController)
            // Gap separating the amount section from the method section inside the card.
            Spacer(Modifier.height(16.dp))
            // Вторая часть - способ перевода
            TransferMethodSection(uiState, eventDispatcher, navController)


        }

        // weight(1f) gives this row all height left in the column. Its content is aligned to the
        // bottom, and imePadding lifts it above the soft keyboard when the keyboard is shown.
        Row(
            Modifier
                .imePadding()
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The calculator receives the same state, dispatcher and navigator as the other
            // sections.
            CalculatorSection(uiState, eventDispatcher, navController)
        }

        // Fixed gap below the calculator at the bottom of the screen.
        Spacer(Modifier.height(16.dp))
    }
}
