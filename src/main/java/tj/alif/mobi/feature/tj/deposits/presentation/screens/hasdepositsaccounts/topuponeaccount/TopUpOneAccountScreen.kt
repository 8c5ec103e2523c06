/*
 * Renders the screen that tops up one deposit account. It reads state from the top-up view model
 * and the payment-info view model, and hosts a modal bottom sheet that shows either the payment
 * confirmation or a currency-mismatch card. Two launched effects react to the selected payment
 * method and the amount by dispatching intents. ConfirmPaymentResponse sits on top of the layout
 * and shows a loader or an error dialog. When the confirm state reports success, it triggers
 * building a PaymentConfirmModel with summary rows, navigation to the result, and a Navigated
 * intent.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import android.app.Activity
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.components.bottom_sheets.deposits.CurrenciesDoNotMatchModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TopUpOneAccountIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPaymentState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TopUpOneAccountState
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel
import unnamed.ConfirmPaymentModal

/**
 * Both view models are supplied by the caller. addCardClicked goes to the body, and
 * navigatePaymentResult receives the finished confirmation model.
 */
@Composable
fun TopUpOneAccountScreen(
    paymentInfoViewModel: PaymentInfoViewModel,
    topUpOneAccountViewModel: TopUpOneAccountViewModel,
    addCardClicked: () -> Unit,
    navigateBack: () -> Unit,
    navigatePaymentResult: (data: PaymentConfirmModel) -> Unit,
) {
    // Intercepts system back so it runs the caller's navigateBack instead of the activity's
    // default back handling.
    BackHandler {
        navigateBack()
    }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Requires the view's context to be an Activity itself; a wrapped context would make this cast
    // throw.
    val currentActivity = LocalView.current.context as Activity
    // Runs on every recomposition. ADJUST_RESIZE lets the window shrink when the keyboard opens,
    // so the amount input stays visible.
    currentActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val uiState = topUpOneAccountViewModel.uiState.collectAsState().value
    val provider = topUpOneAccountViewModel.providerState.collectAsState().value.provider
    val accountDetailState = topUpOneAccountViewModel.accountDetailState.value
    val confirmPaymentState =
        topUpOneAccountViewModel.confirmPaymentState.collectAsState().value
    val paymentInfoBlockData =
        paymentInfoViewModel.paymentInfoBlockData.collectAsState().value
    val depositDetailPayload = accountDetailState.depositDetailPayload
    // skipHalfExpanded makes show() go straight from hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // show() and hide() are suspend functions, so they run in the composition-bound scope, which
    // is cancelled when the screen leaves composition.
    val openBottomSheet: () -> Job = {
        coroutineScope.launch {
            sheetState.show()
        }
    }
    val closeBottomSheet: () -> Job = {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    // Keyed only on the selected method, so it runs once on entry and again after each method
    // change. With no method selected, toString() yields the string "null". A mismatch is flagged
    // when the two codes differ and either the method's currency is TJS or the deposit's is not.
    // For example, a TJS card into a USD deposit opens the sheet, a USD card into a USD deposit
    // matches, and a USD card into a TJS deposit counts as matched.
    LaunchedEffect(uiState.selectedPaymentMethod) {
        val paymentMethodCurrency =
            uiState.selectedPaymentMethod?.currencyCode.toString().lowercase()
        if (paymentMethodCurrency != depositDetailPayload?.currency?.lowercase() &&
            (paymentMethodCurrency == Currency.TJS.code ||
                depositDetailPayload?.currency?.lowercase() != Currency.TJS.code)
        ) {
            // Hides the keyboard so it does not stay over the sheet that is about to open.
            keyboardController?.hide()
            topUpOneAccountViewModel.onEventDispatcher(
                TopUpOneAccountIntent.CurrenciesMatched(
                    false
                )
            )
            // Sets the sheet flag before show() is called, because BottomSheetContent closes the
            // sheet when neither sheet flag is set.
            topUpOneAccountViewModel.onEventDispatcher(
                TopUpOneAccountIntent.OpenBottomSheet(
                    currenciesDoNotMatch = true
                )
            )
            openBottomSheet()
        } else topUpOneAccountViewModel.onEventDispatcher(TopUpOneAccountIntent.CurrenciesMatched(true))
    }

    // Re-check the amount limits whenever the payment method or the amount changes
    LaunchedEffect(
        key1 = uiState.selectedPaymentMethod,
        key2 = uiState.amountField
    ) {
        // An empty amount is skipped, so clearing the field does not trigger a limit check.
        if (uiState.amountField.isNotEmpty()) {
            topUpOneAccountViewModel.onEventDispatcher(TopUpOneAccountIntent.AmountFieldLimitsChanged(context))
        }
    }

    // The Box stacks ConfirmPaymentResponse after the sheet layout, so the loader and error dialog
    // draw above both the sheet and the body.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
        ) {
            // ConfirmAccountTopUpAction(...) is called here and must return the () -> Unit that
            // the confirm modal invokes.
            ModalBottomSheetLayout(
                sheetContent = {
                    BottomSheetContent(
                        state = uiState,
                        closeBottomSheet = { closeBottomSheet() },
                        confirmPaymentClicked = ConfirmAccountTopUpAction(
                            confirmPaymentState, topUpOneAccountViewModel, uiState, depositDetailPayload, paymentInfoBlockData, provider
                        )
                    )
                },
                sheetState = sheetState,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent,
            ) {
                // TopAppBarContent and TopUpOneAccountBody return composable lambdas that are
                // invoked at once. The !! requires a software keyboard controller to be present.
                Scaffold(
                    topBar = { TopAppBarContent(provider, navigateBack)() },
                    backgroundColor = AlifTheme.colors.background,
                ) { innerPadding ->
                    TopUpOneAccountBody(
                        accountDetailState, uiState, confirmPaymentState, addCardClicked, depositDetailPayload,
                        topUpOneAccountViewModel, paymentInfoBlockData, context, openBottomSheet, keyboardController!!, focusManager
                    )(innerPadding)
                }
            }
        }
        // ConfirmPaymentResponse only ever passes true, so the status below always resolves to
        // SUCCESS from this call site.
        ConfirmPaymentResponse(confirmPaymentState) { success ->
            val paymentConfirmationData: MutableList<PaymentConfirmationData> = mutableListOf()
            // Keeps the first field's title up to its first "(", so "Deposit (TJS)" becomes
            // "Deposit " with the trailing space. A null provider, fields list or title gives "".
            val serviceName = provider?.fields?.get(0)?.title?.substringBefore("(") ?: ""
            paymentConfirmationData.add(
                element = PaymentConfirmationData(
                    label = serviceName,
                    value = depositDetailPayload?.contract_number
                )
            )

            // Stamps the time when this callback runs, using the default locale and time zone.
            val date = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
            paymentConfirmationData.add(
                element = PaymentConfirmationData(
                    label = context.getString(R.string.data),
                    value = date
                ),
            )

            paymentConfirmationData.add(
                element = PaymentConfirmationData(
                    label = context.getString(R.string.payment_method),
                    value = uiState.selectedPaymentMethod?.accountName
                ),
            )

            paymentConfirmationData.add(
                element = PaymentConfirmationData(
                    label = context.getString(R.string.commission),
                    value = paymentInfoBlockData.commission
                ),
            )

            // The rate row is added only when a currency rate exists, so the list has four or five
            // rows.
            paymentInfoBlockData.currencyRate?.let {
                paymentConfirmationData.add(
                    element = PaymentConfirmationData(
                        label = context.getString(
                            R.string.payment_method_currency_rate
                        ),
                        value = it
                    )
                )
            }

            // Every missing value falls back to "" or 0, so the model is always built even when
            // the provider or payment method is null.
            val paymentRequestModel = PaymentConfirmModel(
                account = depositDetailPayload?.contract_number ?: "",
                sourceAccountId = uiState.selectedPaymentMethod?.accountId ?: "",
                amount = paymentInfoBlockData.totalAmountForRequest ?: "",
                commission = paymentInfoBlockData.commission ?: "",
                currency = uiState.selectedPaymentMethod?.currencyCode ?: "",
                paymentMethod = uiState.selectedPaymentMethod?.method ?: "",
                title = provider?.title ?: "",
                serviceId = provider?.id ?: 0,
                operationType = OperationType.PAYMENT,
                data = ArrayList(paymentConfirmationData),
                img = provider?.img ?: "",
                desc = provider?.title ?: "",
                status = if (success == true) TransactionStatus.SUCCESS
                else TransactionStatus.FAILED
            )
            // This callback runs during composition whenever success is set, so it repeats on each
            // recomposition until the view model's state changes after the Navigated dispatch
            // below.
            navigatePaymentResult(paymentRequestModel)
            topUpOneAccountViewModel.onEventDispatcher(TopUpOneAccountIntent.Navigated)
        }
    }
}

/**
 * The confirmation modal takes priority over the mismatch card. The !! requires paymentInfoData to
 * be set whenever openConfirmPaymentSheet is true.
 */
@Composable
private fun BottomSheetContent(
    state: TopUpOneAccountState,
    closeBottomSheet: () -> Unit,
    confirmPaymentClicked: () -> Unit,
) {
    if (state.openConfirmPaymentSheet)
        ConfirmPaymentModal(
            data = state.paymentInfoData!!,
            confirmClicked = { confirmPaymentClicked() }
        )
    else if (state.openCurrenciesDoNotMatchSheet)
        CurrenciesDoNotMatchModalCard(
            icon = R.drawable.ic_alert_modal_card_deposits,
            title = stringResource(R.string.deposits_currencies_do_not_match_title),
            description = stringResource(R.string.deposits_currencies_do_not_match_description),
            okClicked = Pair(
                closeBottomSheet,
                stringResource(R.string.got_it)
            )
        )
    else closeBottomSheet()
}

/**
 * Branches are checked in order: loading, then error, then success, so a loading state hides any
 * error or success.
 */
@Composable
private fun ConfirmPaymentResponse(
    state: ConfirmPaymentState,
    navigatePaymentResult: (success: Boolean) -> Unit,
) {
    if (state.isLoading)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AlifTheme.colors.primary500
            )
        }
    else if (state.error.isNotEmpty())
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The dialog flag lives in this branch's composition. When loading replaces the error
            // branch, the flag is dropped, so the next error opens the dialog again. Dismissing
            // keeps the same error hidden.
            var dialogOpen by remember { mutableStateOf(true) }
            if (dialogOpen)
                AlertDialog(
                    onDismissRequest = { dialogOpen = false },
                    confirmButton = {
                        Text(
                            text = stringResource(R.string.got_it),
                            modifier = Modifier
                                .padding(end = 16.dp, bottom = 16.dp)
                                .clickable { dialogOpen = false },
                            color = AlifTheme.colors.primary500,
                            style = AlifTheme.typography.subtitle3
                        )
                    },
                    title = {},
                    text = {
                        Text(
                            text = state.error,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )
                    },
                    shape = RoundedCornerShape(28.dp),
                    backgroundColor = AlifTheme.colors.surface500
                )
        }
    else if (state.success)
        // Called directly during composition rather than from an effect.
        navigatePaymentResult(true)
}
