/*
 * Builds the payment screen of the BML flow, where the user enters an amount, picks a payment
 * method and continues to confirmation. BmlPayScreen collects the view model state and a MyID
 * result shared through EventBus, and renders a collapsing top bar and PayContent. Keyed effects
 * watch state fields and open bottom sheets, the conditions screen or the result screen. Results
 * from the two bottom sheets come back through ResultRecipient handlers and become intents or
 * further navigation. PayContent only turns user input into BmlIntent values, and any navigation
 * that follows is driven by state changes seen in BmlPayScreen.
 */
package tj.alif.mobi.showqr.presentation.screens.bml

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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.model.payment.AppMyIdResult
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.CardsShimmer
import tj.alif.mobi.core.ui.components.text_fields.AmountInput
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.data.model.BmlIdentificationType
import tj.alif.mobi.showqr.presentation.components.NoBillingCashbackSection
import tj.alif.mobi.showqr.presentation.destinations.BmlConditionScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.BmlPayResultScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.BmlPayScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.MyIdBottomSheetDestination
import tj.alif.mobi.showqr.presentation.destinations.PayConfirmBottomSheetDestination
import tj.alif.mobi.showqr.presentation.intent.BmlIntent
import tj.alif.mobi.showqr.presentation.screens.result.BmlPayResultArgs
import tj.alif.mobi.showqr.presentation.uiState.BmlUiState
import tj.alif.mobi.showqr.presentation.viewmodel.BmlViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.impl.BmlViewModelImpl

/**
 * The two ResultRecipient parameters receive values returned by MyIdBottomSheetDestination and
 * PayConfirmBottomSheetDestination once those sheets close. The model defaults to the
 * Hilt-provided BmlViewModelImpl and is only used through the BmlViewModel interface.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Destination(start = false)
@Composable
fun BmlPayScreen(
    navigator: DestinationsNavigator,
    model: BmlViewModel = hiltViewModel<BmlViewModelImpl>(),
    receiptHandler: ResultRecipient<MyIdBottomSheetDestination, BmlIdentificationType>,
    confirmHandler: ResultRecipient<PayConfirmBottomSheetDestination, Boolean>,
) {
    val topAppBarState = rememberTopAppBarState()
    // With exit-until-collapsed, scrolling the content up collapses the top bar first, and the bar
    // only expands again once the content is scrolled back to its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame. remember keeps a single derived state across recompositions. For example, a collapsed
    // fraction of 0.3 gives false and no shadow, while 0.6 gives true and a 1.dp shadow.
    val isCollapsed: State<Boolean> = remember {
        derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5 }
    }
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each
    // effect below reads uiState.value when it runs, so it sees the latest state rather than the
    // value at launch.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The MyID outcome is shared through EventBus instead of the view model, because MyID is
    // launched outside this screen by posting EventBus.launchMyId.
    val myIdResult = EventBus.myIdResult.collectAsStateWithLifecycle()

    // The nested scroll connection passes the content's scroll deltas to scrollBehavior, which is
    // what drives the collapse and the isCollapsed shadow.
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
                shadowElevation = if (isCollapsed.value) 1.dp else 0.dp
            ) {
                // BmlPayScreenBody receives the scroll behavior, the collapse state, the UI state
                // and the navigator, and its result is invoked at once with ().
                BmlPayScreenBody(scrollBehavior, isCollapsed, uiState, navigator)()
            }
        },
        content = { paddingValues ->
            PayContent(
                uiState = uiState,
                paddingValues = paddingValues,
                navigator = navigator,
                eventDispatcher = model::eventDispatcher
            )
        },
    )

    // This block runs inside an effect keyed on the identification type. ClosePayment is
    // dispatched before navigating, so the state leaves MY_ID or INFO and the same sheet can be
    // shown again when the type is set once more.
    LaunchedEffect(uiState.value.bmlIdentificationType) {
    when (uiState.value.bmlIdentificationType) {
        BmlIdentificationType.MY_ID -> {
            model.eventDispatcher(BmlIntent.ClosePayment)
            navigator.navigate(
                MyIdBottomSheetDestination(
                    icon = R.drawable.icon_myid,
                    title = R.string.myid_title_pass_identification,
                    desc = R.string.myid_dialog_desc,
                    confirmText = R.string.iden_header,
                    dismissText = R.string.later,
                    isMyId = true,
                )
            )
        }

        // Only the sheet's texts, icon and isMyId flag differ from the MY_ID branch. Whichever
        // identification type the sheet returns is handled by receiptHandler below.
        BmlIdentificationType.INFO -> {
            model.eventDispatcher(BmlIntent.ClosePayment)
            navigator.navigate(
                MyIdBottomSheetDestination(
                    icon = R.drawable.ic_salom_limits_info,
                    title = R.string.bml_installment,
                    desc = R.string.bml_get_bonus_becoming_azo,
                    confirmText = R.string.nasia_register,
                    dismissText = R.string.remind_later,
                    isMyId = false,
                )
            )
        }

        else -> Unit
    }
    }

    // The effect reruns only when canPay changes. If canPay becomes true while confirmData is
    // still null, nothing opens, and the effect will not try again until canPay goes false and
    // back to true.
    LaunchedEffect(uiState.value.canPay) {
        if (uiState.value.canPay) {
            val confirmData = uiState.value.confirmData
            if (confirmData != null) {
                model.eventDispatcher(BmlIntent.ClosePayment)
                navigator.navigate(
                    PayConfirmBottomSheetDestination(
                        confirmData,
                        uiState.value.amount,
                        uiState.value.cashback,
                        uiState.value.limit
                    )
                )
            }
        }
    }

    // Unlike the other effects, neither result branch dispatches ClosePayment. Each branch clears
    // the back stack down to the home screen before opening the result screen.
    LaunchedEffect(uiState.value.payStatus) {
        when (uiState.value.payStatus) {
            PaymentResultType.SUCCESS -> {
                // The back stack is popped down to "home_screen", keeping that screen itself
                // because inclusive is false. The result screen is pushed afterwards, so Back from
                // it goes straight to home and never back to this payment screen.
                navigator.popBackStack(route = "home_screen", inclusive = false, saveState = false)
                // The amount text for the success screen is the amount passed through
                // toCurrencyFormat, then a space, then the currency_uzs string.
                val strBuilder = StringBuilder()
                uiState.value.amount.toCurrencyFormat().let(strBuilder::append)
                    .append(" ")
                    .append(context.getString(R.string.currency_uzs))
                navigator.navigate(
                    BmlPayResultScreenDestination(
                        BmlPayResultArgs(
                            amount = strBuilder.toString(),
                            description = uiState.value.noBillingPayload?.legalName ?: "",
                            type = PaymentResultType.SUCCESS
                        )
                    )
                )
            }

            // The error result gets the raw amount string without formatting or a currency suffix.
            // In both branches the description falls back to an empty string when there is no
            // noBillingPayload.
            PaymentResultType.ERROR -> {
                navigator.popBackStack(route = "home_screen", inclusive = false, saveState = false)
                navigator.navigate(
                    BmlPayResultScreenDestination(
                        BmlPayResultArgs(
                            amount = uiState.value.amount,
                            description = uiState.value.noBillingPayload?.legalName ?: "",
                            type = PaymentResultType.ERROR
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    // The ConditionsArgs built here match the ones built after a successful MyID result, so both
    // paths open the conditions screen with the same data.
    LaunchedEffect(uiState.value.openBmlCondition) {
        if (uiState.value.openBmlCondition) {
            model.eventDispatcher(BmlIntent.ClosePayment)
            navigator.navigate(
                BmlConditionScreenDestination(
                    ConditionsArgs(
                        noBillingPayload = uiState.value.noBillingPayload,
                        amount = uiState.value.amount,
                        selectedMethod = uiState.value.selectedMethod,
                        storeId = uiState.value.storeId,
                    )
                )
            )
        }
    }

    // Only a returned value is acted on, so a cancelled sheet does nothing. Both handled branches
    // dispatch ClosePayment first.
    receiptHandler.onNavResult {
        if (it != NavResult.Canceled && it is NavResult.Value) when (it.value) {
            BmlIdentificationType.MY_ID -> {
                model.eventDispatcher(BmlIntent.ClosePayment)
                // Posting true asks whatever listens on launchMyId to start identification. The
                // outcome comes back through EventBus.myIdResult and is handled by the last effect
                // in this function.
                EventBus.launchMyId.postValue(true)
            }

            BmlIdentificationType.INFO -> {
                model.eventDispatcher(BmlIntent.ClosePayment)
                // popUpTo with inclusive = true removes this payment screen from the back stack,
                // so Back from the installment screen does not return here.
                navigator.navigate("installment_main_screen") {
                    popUpTo(BmlPayScreenDestination.route) {
                        inclusive = true
                    }
                }
            }
            else -> Unit
        }
    }

    // The Boolean inside the value is not checked, so any returned value, true or false,
    // dispatches Pay.
    confirmHandler.onNavResult {
        if (it != NavResult.Canceled) when (it) {
            is NavResult.Value -> {
                model.eventDispatcher(BmlIntent.Pay)
            }
            else -> Unit
        }
    }

    // The dialog is composed only while loading is true and goes away on the first recomposition
    // after it turns false.
    if (uiState.value.loading) {
        LoadingDialog()
    }

    // Handles the result of MyID identification
    LaunchedEffect(key1 = myIdResult.value) {
        // Empty is the idle value. Each handled result is reset to Empty before navigating, which
        // marks it as used. The effect then runs again for the new key and stops here, so the same
        // result is not handled twice.
        if (myIdResult.value == AppMyIdResult.Empty) {
            return@LaunchedEffect
        } else if (myIdResult.value is AppMyIdResult.Error) {
            EventBus.myIdResult.emit(AppMyIdResult.Empty)
            navigator.navigate(
                ErrorDialogDestination(
                    title = context.getString(R.string.error),
                    description = ((myIdResult.value as AppMyIdResult.Error).errorMessage)
                )
            )
        } else if (myIdResult.value is AppMyIdResult.Success) {
            EventBus.myIdResult.emit(AppMyIdResult.Empty)
            model.eventDispatcher(BmlIntent.ClosePayment)
            navigator.navigate(
                BmlConditionScreenDestination(
                    ConditionsArgs(
                        noBillingPayload = uiState.value.noBillingPayload,
                        amount = uiState.value.amount,
                        selectedMethod = uiState.value.selectedMethod,
                        storeId = uiState.value.storeId,
                    )
                )
            )
        }
    }
}

/**
 * PayContent shows the amount field, an optional cashback section, the payment method carousel and
 * a bottom Forward button over a scrolling column. It holds no payment state of its own apart from
 * focus and list scroll.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PayContent(
    uiState: State<BmlUiState>,
    paddingValues: PaddingValues,
    navigator: DestinationsNavigator,
    eventDispatcher: (BmlIntent) -> Unit,
) {
    val context = LocalView.current.context
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, this runs once per entry into composition. Effects start after composition is
    // applied, so the focusRequester is already attached to AmountInput when requestFocus is
    // called.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    val lazyListState = rememberLazyListState()

    // BottomCenter alignment places the Forward button box over the bottom of the full-size
    // scrolling column instead of below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(
                top = paddingValues.calculateTopPadding(),
            ),
        contentAlignment = Alignment.BottomCenter
        ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(AlifTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Each edit dispatches two intents in a fixed order: AmountChanged first, then
                // CalculateCashback with the same raw text. The inputFocused and clearTextClicked
                // callbacks do nothing.
                AmountInput(
                    modifier = Modifier.focusRequester(focusRequester),
                    textValue = uiState.value.amount,
                    textChanged = { amount ->
                        eventDispatcher(BmlIntent.AmountChanged(amount, context))
                        eventDispatcher(BmlIntent.CalculateCashback(amount))
                    },
                    sumResponseData = uiState.value.errorText,
                    inputFocused = { },
                    label = stringResource(R.string.amount_title),
                    currency = Currency.UZS.code,
                    clearTextClicked = { }
                )
            }
            // With cashback shown, the gap is 6.dp, then the section, then 32.dp. Without it, a
            // single 24.dp gap is used.
            if (uiState.value.showCashbackText) {
                Spacer(modifier = Modifier.height(6.dp))
                NoBillingCashbackSection(uiState)
                Spacer(modifier = Modifier.height(32.dp))
            } else {
                Spacer(modifier = Modifier.height(24.dp))
            }
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.payment_payer),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The shimmer placeholders depend only on loadingPaymentMethods. If methods are
            // already present while loading is true, both the shimmer row and the list are shown.
            if (uiState.value.loadingPaymentMethods) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(modifier = Modifier.size(16.dp))
                    CardsShimmer()
                    Spacer(modifier = Modifier.size(8.dp))
                    CardsShimmer()
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
            if (uiState.value.paymentMethods.isNotEmpty()) {
                LazyRow(
                    state = lazyListState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Items are keyed by their index, so a key follows a position rather than a
                    // particular payment method. Each item gets the full list and its index.
                    itemsIndexed(
                        items = uiState.value.paymentMethods,
                        key = { index, _ -> index }
                    ) { index, item ->
                        PayMethodItem(
                            index = index,
                            items = uiState.value.paymentMethods,
                            uiState = uiState,
                            eventDispatcher = eventDispatcher,
                            context = context,
                        )
                    }
                    // The add-card tile is appended after the methods unless rightType is BML. It
                    // only appears when the list is non-empty, because it sits inside that check.
                    if (uiState.value.rightType != RightType.BML) item {
                        AddCardLazyItem(
                            navigator = navigator,
                        )
                    }
                }
            }
        }

        // imePadding lifts the button above the soft keyboard, which is shown automatically when
        // the screen opens.
        Box(
            modifier = Modifier
                .imePadding()
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The button's enabled state comes from enablePay. A click hides the keyboard before
            // dispatching CheckPayment, and any confirmation sheet that follows is opened by
            // BmlPayScreen's canPay effect rather than here.
            CompactFillWidthBtn(
                text = stringResource(id = R.string.forward),
                enabled = uiState.value.enablePay,
                radius = 16.dp,
                buttonHeight = 52.dp
            ) {
                keyboardController?.hide()
                eventDispatcher(BmlIntent.CheckPayment(context))
            }
        }
    }
}
