/*
 * Renders the screen for paying one merchant invoice and turns view-model state changes into
 * navigation. InvoicePayScreen collects the view model's state and the shared EventBus MyID result
 * as lifecycle-aware state. It opens bottom sheets, the conditions screen, the result screen or
 * error dialogs whenever particular state fields change. Results from the two bottom sheets come
 * back through ResultRecipient callbacks and are turned into further intents. InVoicePayContent
 * draws the amount field, the cashback line, the payment-method carousel and the pay button. Every
 * user action reaches the view model as an InvoiceIntent through eventDispatcher.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.invoice.ConditionType
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.AmountInput
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.R as ShowQrR
import tj.alif.mobi.showqr.presentation.destinations.BmlConditionScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.BmlPayResultScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.MyIdBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.PayConfirmBottomSheetDestination
import tj.alif.mobi.showqr.presentation.intent.InvoiceIntent
import tj.alif.mobi.showqr.presentation.screens.bml.ConditionsArgs
import tj.alif.mobi.showqr.presentation.screens.result.BmlPayResultArgs
import tj.alif.mobi.showqr.presentation.uiState.InVoiceUiState
import tj.alif.mobi.showqr.presentation.viewmodel.InvoiceViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.impl.InvoiceViewModelImpl

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Destination
fun InvoicePayScreen(
    invoiceId: String,
    navigator: DestinationsNavigator,
    model: InvoiceViewModel = hiltViewModel<InvoiceViewModelImpl>(),
    inVoiceMyHandler: ResultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>,
    inVoiceConfirmHandler: ResultRecipient<PayConfirmBottomSheetDestination, Boolean>
) {
    // exitUntilCollapsed lets the large app bar shrink as the content scrolls up, and it only
    // expands again once the content is back at its start. The nestedScroll modifier on the
    // Scaffold feeds the scroll into this behavior.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // derivedStateOf turns the continuous collapsedFraction into a boolean. Readers then recompose
    // only when it crosses 0.5, for example at 0.4 → false and 0.6 → true, rather than on every
    // scroll pixel.
    val isCollapsed by remember {
        derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5f }
    }

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so neither flow updates this screen
    // while it is in the background.
    val uiState = model.state.collectAsStateWithLifecycle()
    // EventBus.myIdResult is shared outside this screen and holds a current value, which is why
    // the effect below resets it to Empty after consuming an outcome.
    val myIdAuthResult = EventBus.myIdResult.collectAsStateWithLifecycle()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .navigationBarsPadding(),
        topBar = {
            Surface(
                color = AlifTheme.colors.background,
                contentColor = AlifTheme.colors.background,
                shadowElevation = if (isCollapsed) 1.dp else 0.dp
            ) {
                // Only the title's maxLines and the surrounding shadow react to isCollapsed. The
                // title stays empty until merchantInfo has loaded.
                LargeTopAppBar(
                    title = {
                        Text(
                            text = uiState.value.merchantInfo?.legalName.orEmpty(),
                            maxLines = if (isCollapsed) 1 else 2
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navigator.popBackStack() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    scrollBehavior = scrollBehavior
                )
            }
        }
    ) { paddingValues ->
        InVoicePayContent(
            paddingValues = paddingValues,
            navigator = navigator,
            uiState = uiState,
            eventDispatcher = model::eventDispatcher
        )
    }
    // This block runs in composition rather than in an effect, so it is evaluated again on every
    // recomposition while showConfirm is true and confirmData is non-null. ClosePayment is
    // dispatched before the confirm sheet is opened.
    if (uiState.value.showConfirm) {
        uiState.value.confirmData?.let {
            model.eventDispatcher(InvoiceIntent.ClosePayment)

            // The sheet receives the amount, cashback and limit as they stand at this moment. Its
            // Boolean result is handled by inVoiceConfirmHandler below.
            navigator.navigate(
                PayConfirmBottomSheetDestination(
                    args = it,
                    amount = uiState.value.amount,
                    cashback = uiState.value.cashback,
                    limit = uiState.value.limit
                )
            )
        }
    }
    // This runs in an effect keyed on the identification type. Each branch dispatches
    // ClosePayment before opening the sheet.
    LaunchedEffect(uiState.value.bmlIdentificationType) {
    // Because the effect is keyed on the type, the same type arriving twice in a row does not
    // reopen the sheet. The value has to change in between.
    when (uiState.value.bmlIdentificationType) {
        BmlIdentificationType.MY_ID -> {
            model.eventDispatcher(InvoiceIntent.ClosePayment)
            // Both branches open the same sheet with different texts. isMyId is what separates the
            // identification prompt from the installment info prompt.
            navigator.navigate(
                MyIdBottomSheetDestination(
                    icon = R.drawable.icon_myid,
                    title = R.string.myid_title_pass_identification,
                    desc = R.string.myid_dialog_desc,
                    confirmText = R.string.iden_header,
                    dismissText = R.string.later,
                    isMyId = true
                )
            )
        }

        BmlIdentificationType.INFO -> {
            model.eventDispatcher(InvoiceIntent.ClosePayment)
            navigator.navigate(
                MyIdBottomSheetDestination(
                    icon = R.drawable.ic_salom_limits_info,
                    title = R.string.bml_installment,
                    desc = R.string.bml_get_bonus_becoming_azo,
                    confirmText = R.string.nasia_register,
                    dismissText = R.string.remind_later,
                    isMyId = false
                )
            )
        }

        else -> Unit
    }
    }
    // A canceled sheet does nothing. Any other result is cast to NavResult.Value, and the
    // identification type it carries picks the follow-up action.
    inVoiceMyHandler.onNavResult {
        if (it == NavResult.Canceled) return@onNavResult
        when ((it as NavResult.Value).value) {
            BmlIdentificationType.MY_ID -> {
                model.eventDispatcher(InvoiceIntent.ClosePayment)
                // The MyID flow is only requested through the bus here. Its progress and outcome
                // reach this screen through EventBus.myIdResult, which the last effect handles.
                EventBus.launchMyId.postValue(true)
            }

            BmlIdentificationType.INFO -> {
                model.eventDispatcher(InvoiceIntent.ClosePayment)
                // launchSingleTop avoids pushing a second copy of the installment screen when it
                // is already on top of the stack.
                navigator.navigate(route = "installment_main_screen") {
                    launchSingleTop = true
                }
            }

            else -> Unit
        }
    }
    // Every non-canceled result triggers Pay, and the Boolean the sheet returns is not inspected.
    inVoiceConfirmHandler.onNavResult {
        if (it == NavResult.Canceled) return@onNavResult
        model.eventDispatcher(InvoiceIntent.Pay)
    }
    //open the bml condition page

    LaunchedEffect(uiState.value.openBmlCondition) {

        // The effect also runs on first composition when the flag is false, so this check keeps
        // the screen from navigating until the flag turns true.
        if (uiState.value.openBmlCondition) {
            model.eventDispatcher(InvoiceIntent.ClosePayment)
            navigator.navigate(
                BmlConditionScreenDestination(
                    ConditionsArgs(
                        noBillingPayload = uiState.value.merchantInfo,
                        amount = uiState.value.amount,
                        storeId = uiState.value.merchantInfo?.merchantId.toString(),
                        selectedMethod = uiState.value.selectedMethod,
                        invoiceID = uiState.value.invoiceID,
                        conditionType = ConditionType.INVOICE
                    )
                )
            )
        }
    }
    //show the result of the payment

    LaunchedEffect(uiState.value.paymentResultType) {
        // Both outcomes pop back to home_screen without removing it, which takes this screen off
        // the stack. The result screen is then pushed on top of home, so back from the result
        // returns to home.
        when (uiState.value.paymentResultType) {
            PaymentResultType.SUCCESS -> {
                navigator.popBackStack(
                    route = "home_screen",
                    inclusive = false,
                    saveState = false
                )
                navigator.navigate(
                    BmlPayResultScreenDestination(
                         BmlPayResultArgs(
                            amount = uiState.value.amount.toCurrencyFormat() + " " + context.getString(R.string.currency_uzs),
                            description = uiState.value.merchantInfo?.legalName ?: "",
                            type = PaymentResultType.SUCCESS
                        )
                    )
                )

            }

            PaymentResultType.ERROR -> {
                navigator.popBackStack(
                    route = "home_screen",
                    inclusive = false,
                    saveState = false
                )
                // In this branch the amount string is passed exactly as held in state, without
                // formatting or a currency suffix.
                navigator.navigate(
                    BmlPayResultScreenDestination(
                         BmlPayResultArgs(
                            amount = uiState.value.amount,
                            description = uiState.value.merchantInfo?.legalName ?: "",
                            type = PaymentResultType.ERROR
                        )
                    )
                )
            }

            else -> Unit
        }
    }
    //open the next screen in case of myid authentication
    LaunchedEffect(myIdAuthResult.value) {
        // Loading only asks the view model to show its loading indicator. Empty is the idle value
        // the other branches reset the bus to.
        when (myIdAuthResult.value) {
            is AppMyIdResult.Loading -> model.eventDispatcher(InvoiceIntent.ShowLoading)

            AppMyIdResult.Empty -> Unit

            is AppMyIdResult.Error -> {
                // Resetting the shared value first keeps a later collector, or a recreated screen,
                // from handling the same error again.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                navigator.navigate(
                    ErrorDialogDestination(
                        title = context.getString(R.string.error),
                        description = (myIdAuthResult.value as AppMyIdResult.Error).errorMessage
                    )
                )

            }

            is AppMyIdResult.Success -> {
                // As in the error branch, the bus is cleared before acting. ClosePayment then runs
                // before the conditions screen opens.
                EventBus.myIdResult.emit(AppMyIdResult.Empty)
                model.eventDispatcher(InvoiceIntent.ClosePayment)
                //open the bml conditions page
                navigator.navigate(
                    BmlConditionScreenDestination(
                        ConditionsArgs(
                            noBillingPayload = uiState.value.merchantInfo,
                            amount = uiState.value.amount,
                            storeId = uiState.value.merchantInfo?.merchantId.toString(),
                            selectedMethod = uiState.value.selectedMethod,
                            invoiceID = uiState.value.invoiceID

                        )
                    )
                )
            }

            else -> Unit
        }
    }

    // This dialog overlays the whole screen while a payment request is in flight. It is separate
    // from the full-screen spinner InVoicePayContent shows during the initial load.
    if (uiState.value.payLoading) {
        LoadingDialog()
    }


}

/**
 * The body picks one of three states in order: initial loading, loaded merchant, or an error
 * message. If there is no merchant and the error message is empty, the column stays blank.
 */
@Composable
private fun InVoicePayContent(
    paddingValues: PaddingValues,
    navigator: DestinationsNavigator,
    uiState: State<InVoiceUiState>,
    eventDispatcher: (InvoiceIntent) -> Unit
) {
    // The remembered requester survives recomposition and is attached to the amount field through
    // its modifier.
    val focusRequester = remember { FocusRequester() }
    val context: Context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AlifTheme.colors.background)
    ) {
        if (uiState.value.loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                AlifBasicProgressBar(Modifier.size(30.dp))
            }
        } else if (uiState.value.merchantInfo != null) {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Every lambda passed here is empty, so nothing reported through them is forwarded
                // to eventDispatcher. The shown amount always comes from uiState.
                AmountInput(
                    Modifier.focusRequester(focusRequester),
                    uiState.value.amount,
                    {},
                    uiState.value.errorText,
                    {},
                    stringResource(R.string.amount_title),
                    Currency.UZS.code,
                    {},
                    readOnly = false
                )
            }
            // The cashback block reserves 32dp below itself, while its absence leaves 24dp. This
            // keeps the payer label from jumping too far when the block appears.
            if (uiState.value.showCashBack) {
                Spacer(modifier = Modifier.height(6.dp))
                val currency = stringResource(ShowQrR.string.currency_uzs)
                // The text is drawn only when the rate is not "0" and the limit is neither empty
                // nor "0". Otherwise only the spacers remain.
                if (uiState.value.cashBackRate != "0" && uiState.value.limit != "" && uiState.value.limit != "0") {
                    val rateText = stringResource(ShowQrR.string.cashback) + ": " + uiState.value.cashBackRate + "%"
                    val amountText = stringResource(ShowQrR.string.cashback) + ": " +
                        uiState.value.cashback.toCurrencyFormat(0) + " " + currency
                    // from a price of 500 the cashback amount is shown, below it the rate with the limit
                    val cashbackText = if (uiState.value.limit != "0") {
                        // For example, price " 750 " trims to 750.0, which is at least 500, so the
                        // cashback amount is shown. Price "300" instead shows the rate followed by
                        // the limit sentence built from payment_cashback_limit.
                        if (uiState.value.price.isNotNullOrEmpty() && uiState.value.price.trim().toDouble() >= 500.0) {
                            amountText
                        } else {
                            rateText + ", " + stringResource(
                                ShowQrR.string.payment_cashback_limit,
                                uiState.value.limit.toCurrencyFormat(),
                                currency
                            )
                        }
                    } else {
                        rateText
                    }
                    Text(
                        text = cashbackText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }
            Text(
                text = stringResource(R.string.payment_payer),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The shimmer and the list are independent checks, so both can appear together if
            // methods are still loading while earlier ones are present.
            if (uiState.value.loadingPaymentMethods) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Spacer(modifier = Modifier.size(16.dp))
                    CardsShimmer()
                    Spacer(modifier = Modifier.size(8.dp))
                    CardsShimmer()
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
            if (uiState.value.paymentMethods.isNotEmpty()) {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Items are keyed by position, so a method that moves in the list is treated
                    // as a new item. Each item gets the whole list, the state and the dispatcher
                    // so it can handle its own selection.
                    itemsIndexed(
                        items = uiState.value.paymentMethods,
                        key = { index, _ -> index }
                    ) { index, _ ->
                        InVoicePayItem(index, uiState.value.paymentMethods, uiState, eventDispatcher)
                    }
                    // For BML rights the carousel ends after the payment methods, with no add-card
                    // tile.
                    if (uiState.value.rightType != RightType.BML) {
                        item {
                            AddCardItem(onClick = { navigator.navigate("add_card_screen") })
                        }
                    }
                }
            }
            // weight(1f) makes the box take whatever height the column has left, and BottomCenter
            // pins the button to the bottom. imePadding lifts it above the keyboard.
            Box(
                modifier = Modifier
                    .imePadding()
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                CompactFillWidthBtn(
                    stringResource(R.string.forward),
                    uiState.value.enablePay,
                    16.dp,
                    buttonHeight = 52.dp
                ) {
                    // The button is enabled by enablePay. Pressing it only asks the view model to
                    // prepare confirmation, and the confirm sheet opens once state reports
                    // showConfirm with confirmData.
                    eventDispatcher(InvoiceIntent.ShowConfirm(context))
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        } else if (uiState.value.errorMessage.isNotEmpty()) {
            // Navigation here runs in an effect keyed on the error message. It fires once per
            // message while there is no merchant, no loading, and a non-empty error message.
            LaunchedEffect(uiState.value.errorMessage) {
                navigator.navigate(
                    ErrorDialogDestination(
                        title = context.getString(R.string.error),
                        description = uiState.value.errorMessage
                    )
                )
            }
        }
    }
}
