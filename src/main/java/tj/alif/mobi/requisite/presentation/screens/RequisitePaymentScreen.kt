/*
 * Shows a payment screen for one requisite: an amount field, a limit message, the chosen source
 * payment method and a Forward button. RequisitePaymentScreen collects the view model's state and
 * passes it, along with model::onEventDispatcher, to RequisitePaymentContent, which only draws UI
 * and sends intents. User choices come back as results from the card-list and confirm bottom
 * sheets. The screen's effects watch one-shot flags in the state, reset each flag and then
 * navigate to the OTP or result screen. A MyId result from EventBus either starts the transfer or
 * shows an error dialog.
 */
package tj.alif.mobi.requisite.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.accountFormatter
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData
import tj.alif.mobi.core.ui.components.ProgressAppBarView
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedTransferMethodSection
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.transfer.LimitTransferShimmer
import tj.alif.mobi.core.ui.components.transfer.TransferAmountItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.requisite.R
import tj.alif.mobi.requisite.presentation.arguments.ConfirmRequisiteArg
import tj.alif.mobi.requisite.presentation.arguments.RequisiteCardArg
import tj.alif.mobi.requisite.presentation.arguments.RequisiteOtpArg
import tj.alif.mobi.requisite.presentation.arguments.RequisitePaymentArg
import tj.alif.mobi.requisite.presentation.arguments.RequisiteResultArg
import tj.alif.mobi.requisite.presentation.arguments.SelectCardRequisiteData
import tj.alif.mobi.requisite.presentation.arguments.toRequisiteData
import tj.alif.mobi.requisite.presentation.destinations.CardListRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.destinations.ConfirmRequisiteBottomSheetDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteOtpScreenDestination
import tj.alif.mobi.requisite.presentation.destinations.RequisiteResultScreenDestination
import tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment.RequisitePaymentIntent
import tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment.RequisitePaymentUIState
import tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment.RequisitePaymentViewModel

/**
 * Stateless UI for the screen: every change goes out through eventDispatcher as a
 * RequisitePaymentIntent and every value is read from uiState, so it can be driven by any state
 * holder that accepts these intents.
 */
@Composable
fun RequisitePaymentContent(
    uiState: State<RequisitePaymentUIState>,
    eventDispatcher: (RequisitePaymentIntent) -> Unit,
    navController: DestinationsNavigator,
    resultCard: ResultRecipient<CardListRequisiteBottomSheetDestination, SelectCardRequisiteData>,
    resultConfirm: ResultRecipient<ConfirmRequisiteBottomSheetDestination, String>,
) {
    val context = LocalContext.current

    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // Local flag handed to ProgressDialog; it is overwritten from transferLoading on every
    // recomposition, so the dialog follows the view model and its own writes do not persist.
    val showDialog = remember {
        mutableStateOf(false)
    }
    showDialog.value = uiState.value.transferLoading

    ProgressDialog(showDialog)

    // The MyId info dialog is visible while myIdMessage is non-empty; dismissing it sends an empty
    // message, and that removes the dialog on the next recomposition.
    if (uiState.value.myIdMessage.isNotEmpty()) {
        InfoDialog(uiState.value.myIdMessage, null, context.getString(R.string.got_it)) {
            eventDispatcher(RequisitePaymentIntent.ChangeMyIdMessage(""))
        }
    }

    // Focus goes back to the amount field after any card-list result, including a cancel; the
    // payment method changes only when a real value is returned.
    resultCard.onNavResult {
        eventDispatcher(RequisitePaymentIntent.ChangeFocus(true))
        if (it != NavResult.Canceled) {
            if (it is NavResult.Value) eventDispatcher(
                RequisitePaymentIntent.ChangeSelectedPaymentMethod(it.value.method, it.value.index, context)
            )
        }
    }

    // A cancelled confirmation gives focus back to the amount field. A confirmed one drops focus
    // and starts the transfer with an empty code, unlike the MyId success path below, which passes
    // uiState.otpCode.
    resultConfirm.onNavResult {
        if (it == NavResult.Canceled) {
            eventDispatcher(RequisitePaymentIntent.ChangeFocus(true))
        } else {
            if (it is NavResult.Value) {
                eventDispatcher(RequisitePaymentIntent.ChangeFocus(false))
                eventDispatcher(RequisitePaymentIntent.TransferToCard(""))
            }
        }
    }

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.backgroundHome)
            .fillMaxSize()
            .padding(
                top = ConstantsUtils.statusBarPadding.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and subtitle fall back to empty strings while requisiteData is null; the back
        // arrow only pops the navigator.
        ProgressAppBarView(
            title = uiState.value.requisiteData?.title ?: "",
            subTitle = (uiState.value.requisiteData?.account ?: "").accountFormatter(),
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome,
            hasStepIndicator = false,
            hasNavigation = true
        ) {
            navController.navigateUp()
        }

        Spacer(modifier = Modifier.height(40.dp))

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AlifTheme.colors.surface500)
                .fillMaxWidth()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The amount field shows an error only when limitError is set and limitSuccess is not.
            // Clearing it sends the same AmountChanged intent with an empty string, so typing and
            // clearing follow one path in the view model.
            TransferAmountItem(
                hasFocus = uiState.value.amountFocus,
                showKeyboard = uiState.value.showKeynboard,
                errorMessage = uiState.value.limitError && !uiState.value.limitSuccess,
                title = "",
                amount = uiState.value.amount,
                amountChange = {
                    eventDispatcher(RequisitePaymentIntent.AmountChanged(it, context))
                },
                onClickClear = {
                    eventDispatcher(RequisitePaymentIntent.AmountChanged("", context))
                }
            )


            // A shimmer replaces the limit message while limits load; once loaded, the message row
            // appears only when amountMessage is non-empty.
            if (uiState.value.limitLoading) {
                LimitTransferShimmer()
            } else {
                if (uiState.value.amountMessage.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Colour precedence: limitSuccess wins (primary500), then limitError
                        // (error), and otherwise basic300. So a message with both flags set is
                        // drawn as a success.
                        Text(
                            text = uiState.value.amountMessage,
                            modifier = Modifier.padding(start = 16.dp),
                            color = if (uiState.value.limitSuccess) AlifTheme.colors.primary500 else if (uiState.value.limitError) AlifTheme.colors.error else AlifTheme.colors.basic300,
                            textAlign = TextAlign.Start,
                            style = AlifTheme.typography.body3,
                        )
                    }
                }
            }

            Spacer(Modifier.height(16.dp))

            // Before the card list opens, the keyboard is hidden and focus is dropped, so the
            // field does not grab focus back under the sheet. The cards list is copied into an
            // ArrayList for the navigation argument.
            SelectedTransferMethodSection(
                cardData = uiState.value.selectedPaymentMethod,
                isLoading = uiState.value.loading,
                onItemClick = {
                    keyboardController?.hide()
                    eventDispatcher(RequisitePaymentIntent.ChangeFocus(false))
                    scope.launch {
                        delay(500)
                    }
                    navController.navigate(
                        CardListRequisiteBottomSheetDestination(
                            RequisiteCardArg(
                                paymentsMethods = ArrayList(uiState.value.cards)
                            )
                        )
                    )
                }
            )
        }

        // weight(1f) lets this box take all the height left in the column, and BottomCenter pins
        // the button to the bottom above the final spacer.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The button is enabled only when limitSuccess is true, so the confirm sheet opens
            // only after the amount has passed the limit check.
            DefaultButton(
                text = stringResource(R.string.forward),
                enabled = uiState.value.limitSuccess,
            ) {
                // Rows for the confirm sheet, as (label, value) pairs in display order. The payer
                // and total rows are built by string concatenation, so their values are never null
                // and they always survive the filter below; the total row therefore ends up last.
                val listInfoCard: List<Pair<String, String?>> = listOf(
                    Pair(
                        context.getString(R.string.requisites_mfo),
                        uiState.value.requisiteData?.mfo
                    ),
                    Pair(
                        context.getString(R.string.requisites_receiver_account),
                        uiState.value.requisiteData?.account?.accountFormatter(4)
                    ),
                    Pair(
                        context.getString(R.string.requisites_tin_pinp),
                        uiState.value.requisiteData?.recipientID?.accountFormatter(3)
                    ),
                    Pair(
                        context.getString(R.string.requisites_account_name),
                        uiState.value.requisiteData?.receiverName
                    ),
                    Pair(
                        context.getString(R.string.requisites_detail_payersName),
                        uiState.value.requisiteData?.senderName
                    ),
                    Pair(
                        context.getString(R.string.requisites_payments_detail),
                        uiState.value.requisiteData?.paymentDescription
                    ),
                    Pair(
                        context.getString(R.string.payment_payer),
                        uiState.value.selectedPaymentMethod?.maskedNumber?.substringAfter("***") + " • " + uiState.value.selectedPaymentMethod?.accountName
                    ),
                    Pair(
                        context.getString(R.string.commission),
                        uiState.value.resultCommission?.commissionAmount
                    ),
                    Pair(
                        context.getString(R.string.deposits_confirm_payment_total_for_withdrawal),
                        uiState.value.resultCommission?.totalAmountWithoutCurrency + " " + Utils.getCurrencySign(context, Currency.UZS.code)
                    ),
                )

                // Drops rows whose value is null or empty and turns the rest into non-null
                // strings, so the sheet only shows filled requisite fields.
                val filteredPairs = listInfoCard
                    .filter { it.second != null && it.second?.isNotEmpty() == true }
                    .map { it.first to it.second.orEmpty() }

                // Same order as for the card list: hide the keyboard and release focus, then
                // navigate.
                keyboardController?.hide()
                eventDispatcher(RequisitePaymentIntent.ChangeFocus(false))
                scope.launch {
                    delay(500)
                }
                // commissionPosition is filteredPairs.size - 2, one before the always-present
                // total row. For example, with all nine rows kept the size is 9 and the position
                // is 7, which is the index of the commission row.
                navController.navigate(
                    ConfirmRequisiteBottomSheetDestination(
                        ConfirmRequisiteArg(
                            title = context.getString(R.string.payment_confirmation_title),
                            amount = uiState.value.amount,
                            items = ConfirmModalCardData(list = filteredPairs),
                            commissionPosition = filteredPairs.size - 2,
                            resultAmount = uiState.value.resultCommission?.totalAmountWithoutCurrency + " " + Utils.getCurrencySign(context, Currency.UZS.code)
                        )
                    )
                )
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Entry point: wires the Hilt view model into RequisitePaymentContent and holds the effects that
 * start loading, react to one-shot state flags and handle MyId results.
 */
@Composable
fun RequisitePaymentScreen(
    args: RequisitePaymentArg,
    model: RequisitePaymentViewModel = hiltViewModel(),
    navController: DestinationsNavigator,
    resultCard: ResultRecipient<CardListRequisiteBottomSheetDestination, SelectCardRequisiteData>,
    resultConfirm: ResultRecipient<ConfirmRequisiteBottomSheetDestination, String>,
) {
    // collectAsState turns the view model's state flow into Compose State, so the content
    // recomposes on each new state.
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current

    RequisitePaymentContent(
        uiState = uiState,
        eventDispatcher = model::onEventDispatcher,
        navController = navController,
        resultCard = resultCard,
        resultConfirm = resultConfirm
    )

    // Card loading is requested once each time the screen enters composition, because the Unit key
    // never changes.
    LaunchedEffect(Unit) {
        model.onEventDispatcher(RequisitePaymentIntent.LoadCards(context))
    }

    // Keyed on checkAmount: when it turns true, the flag is cleared first and the current method
    // is re-sent with index 0. Clearing it lets a later true change the key again; if it stayed
    // true, the effect could not restart.
    LaunchedEffect(uiState.value.checkAmount) {
        if (uiState.value.checkAmount) {
            model.onEventDispatcher(
                RequisitePaymentIntent.ChangeAmountChecking(false)
            )
            model.onEventDispatcher(
                RequisitePaymentIntent.ChangeSelectedPaymentMethod(uiState.value.selectedPaymentMethod, 0, context)
            )
        }
    }

    // Same reset-then-act pattern for the result screen. The flag is set back to false before
    // navigating, so each transition to true leads to exactly one navigation.
    LaunchedEffect(uiState.value.openTransferResultScreen) {
        if (uiState.value.openTransferResultScreen) {
            model.onEventDispatcher(
                RequisitePaymentIntent.ChangeStatePaymentResult(false)
            )
            // The result screen gets the amount formatted with the UZS currency code and an empty
            // RequisiteData when requisiteData is null.
            navController.navigate(
                RequisiteResultScreenDestination(
                    RequisiteResultArg(
                        description = uiState.value.requisiteData?.title ?: "",
                        amount = Utils.currencyFormatter(context, uiState.value.amount, Currency.UZS.code),
                        date = Utils.getDateSuccessPage(context),
                        type = uiState.value.type,
                        requisiteData = uiState.value.requisiteData?.toRequisiteData() ?: RequisiteData(),
                        destPaymentMethod = uiState.value.destPaymentMethod,
                    )
                )
            )
        }
    }

    // MyId outcomes arrive through the shared EventBus flow instead of a navigation result, and
    // are read here as Compose State.
    val myIdResult = EventBus.myIdResult.collectAsState()

    // Runs on each change of the MyId value, including the first composition, and returns focus to
    // the amount field each time before handling the outcome.
    LaunchedEffect(myIdResult.value) {
        model.onEventDispatcher(RequisitePaymentIntent.ChangeFocus(true))

        when (myIdResult.value) {
            is AppMyIdResult.Success -> {
                // A successful MyId check starts the transfer with the stored otpCode.
                model.onEventDispatcher(RequisitePaymentIntent.TransferToCard(uiState.value.otpCode))
                // Resetting to Empty clears the handled outcome, so a later result equal to this
                // one is still a change and restarts the effect.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }
            AppMyIdResult.Empty -> {}
            is AppMyIdResult.Error -> {
                // Errors go to myIdMessage, which opens the InfoDialog in the content; Empty and
                // Loading need no action.
                model.onEventDispatcher(RequisitePaymentIntent.ChangeMyIdMessage((myIdResult.value as AppMyIdResult.Error).errorMessage))
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
            }
            AppMyIdResult.Loading -> {}
        }
    }

    // Same reset-then-navigate pattern for the OTP screen, which receives the wallet number, uuid
    // code, amount, both payment methods and the converted requisite data.
    LaunchedEffect(uiState.value.openOtpScreen) {
        if (uiState.value.openOtpScreen) {
            model.onEventDispatcher(
                RequisitePaymentIntent.ChangeStateOtpScreen(false)
            )
            navController.navigate(
                RequisiteOtpScreenDestination(
                    RequisiteOtpArg(
                        phoneNumber = uiState.value.walletNumber,
                        uuidCode = uiState.value.uuidCode,
                        amount = uiState.value.amount,
                        destPaymentMethod = uiState.value.destPaymentMethod,
                        sourcePaymentMethod = uiState.value.selectedPaymentMethod,
                        requisiteData = uiState.value.requisiteData?.toRequisiteData(),
                    )
                )
            )
        }
    }

    // Prefills the amount once from the navigation argument, converted through
    // Utils.diramToSomoni2 and sent through AmountChanged like user input, then focuses the field.
    LaunchedEffect(Unit) {
        model.onEventDispatcher(RequisitePaymentIntent.AmountChanged(Utils.diramToSomoni2(args.amount.toString()), context))
        model.onEventDispatcher(RequisitePaymentIntent.ChangeFocus(true))
    }
}
