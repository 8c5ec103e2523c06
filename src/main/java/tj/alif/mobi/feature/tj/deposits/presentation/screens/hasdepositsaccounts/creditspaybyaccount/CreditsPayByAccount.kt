/*
 * Renders the screen for paying a credit tranche from an account: a tranche-number field, an
 * amount field, payment-method selection, a payment info block and a Next button, inside two
 * nested modal bottom sheets. The outer sheet holds the tranche list and the inner one holds
 * payment confirmation. View-model StateFlows are collected as Compose state, user actions leave
 * through eventDispatcher as CreditsPayByAccountsIntent values, and screen changes go through
 * navigationDispatcher. On first entry with empty fields it requests tranches and opens the list
 * sheet. TrancheListResponse then reacts to the loaded list, and ConfirmPayTrancheResponse turns
 * the confirmation state into a spinner, an error dialog or a result navigation.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.creditspaybyaccount

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.salom.integrationabs.TranchesListState
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.installment.TrancheItemPayload
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.CreditsPayByAccountsViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.CreditsPayByAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPayTrancheState
import tj.alif.paymentmethods.presentation.components.PaymentInfoBlock
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

/**
 * Builds the whole screen from five collected states and wires each control to a handler that
 * sends intents through eventDispatcher. The view model records which sheet is open through
 * OpenBottomSheet intents. The sheets are shown or hidden separately, by coroutines on the
 * remembered scope, so both must be updated to stay in step. defaultMethodId is only passed on to
 * DepositsPaymentMethods.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun CreditsPayByAccounts(
    navigationDispatcher: (intent: CreditsPayByAccountsIntent) -> Unit,
    eventDispatcher: (intent: CreditsPayByAccountsIntent) -> Unit,
    creditsPayViewModel: CreditsPayByAccountsViewModel,
    paymentInfoViewModel: PaymentInfoViewModel,
    defaultMethodId: String?
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Sheet show() and hide() are suspend calls, so they need a coroutine. This scope is tied to
    // the composable and is cancelled when it leaves composition, which also cancels any sheet
    // animation still running.
    val coroutineScope = rememberCoroutineScope()

    // Each emission from these flows recomposes the screen. The limits intent further down is sent
    // on every such recomposition.
    val tranchesPageState by creditsPayViewModel.uiState.collectAsState()
    val confirmPaymentState by creditsPayViewModel.confirmPaymentState.collectAsState()
    val tranchesListState by creditsPayViewModel.tranchesListState.collectAsState()
    val paymentInfoBlockData by paymentInfoViewModel.paymentInfoBlockData.collectAsState()
    val depositsLimitsState by creditsPayViewModel.depositsLimitsState.collectAsState()

    // The tranche sheet keeps the default half-expanded state, so show() may stop half open when
    // the list is tall.
    val bottomSheetTranchesState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // skipHalfExpanded makes show() on the confirmation sheet go straight to fully expanded.
    val bottomSheetConfirmPayState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // These lambdas return the Job from launch rather than Unit. Callers that expect () -> Unit
    // have to wrap them, as the TrancheListResponse call does.
    val openListTranches = {
        coroutineScope.launch {
            bottomSheetTranchesState.show()
        }
    }
    val openConfirmPayment = {
        coroutineScope.launch {
            bottomSheetConfirmPayState.show()
        }
    }
    // The view model is told first that no sheet is open, and then the hide animation is launched.
    // The animation is not awaited, so the state changes before the sheet has finished closing.
    val closeListTranches = {
        eventDispatcher(CreditsPayByAccountsIntent.OpenBottomSheet(false, false))
        coroutineScope.launch {
            bottomSheetTranchesState.hide()
        }
    }

    // stringResource is composable, so both strings are resolved here. They are then captured by
    // the navigatePaymentResult lambda, which runs outside composition and could not call it.
    val depositsPaymentReceiptService = stringResource(R.string.credits_payments_receipt_service)
    val tranchesPaymentTitleField = stringResource(R.string.credit_payment_tranche_field_title)

    // Keyed on Unit, so this runs once each time the screen enters composition. It reads the page
    // state as it was at that moment. If the view model already holds a tranche number or an
    // amount, nothing is requested and the list sheet stays hidden.
    LaunchedEffect(Unit) {
        with(tranchesPageState) {
            if (trancheNumberField.text.isEmpty() && amountField.isEmpty()) {
                // The request is sent with an empty trancheId. The sheet is then marked open in
                // the view model before it is animated open.
                eventDispatcher(CreditsPayByAccountsIntent.GetUserTranches(trancheId = ""))
                eventDispatcher(CreditsPayByAccountsIntent.OpenBottomSheet(tranchesList = true))
                openListTranches()
            }
        }
    }
    // This runs during composition, not inside an effect, so every recomposition while
    // activeCreditsBalance is non-null sends the limits intent again with the current amount,
    // tranche, method and payload. When paymentInfoBlockData.amount is null, amountConverted is
    // passed as "".
    tranchesListState.tranchesPayload?.activeCreditsBalance?.let {
        eventDispatcher(
            CreditsPayByAccountsIntent.AmountFieldLimitsChanged(
                context = context,
                amount = tranchesPageState.amountField,
                amountConverted = paymentInfoBlockData.amount ?: "",
                userTranche = tranchesPageState.userTranche,
                selectedPaymentMethod = tranchesPageState.selectedPaymentMethod,
                activeCreditsBalance = it
            )
        )
    }

    // The outer layout hosts the tranche list and wraps the inner confirmation layout. With zero
    // elevation and a transparent background, the sheet content must draw its own surface.
    ModalBottomSheetLayout(
        sheetContent = {
            TranchesListSheetContent(tranchesPageState, tranchesListState, eventDispatcher, closeListTranches)
        },
        sheetState = bottomSheetTranchesState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    ) {
        ModalBottomSheetLayout(
            sheetContent = {
                ConfirmPaymentSheetContent(tranchesPageState, tranchesPaymentTitleField, confirmPaymentState, eventDispatcher)
            },
            sheetState = bottomSheetConfirmPayState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
        ) {
            // Inside the Scaffold, a Box stacks the scrolling form and the Next button. The button
            // is aligned to the bottom over the form.
            Scaffold(modifier = Modifier.fillMaxSize(),
                topBar = {
                    CustomTopAppBar(
                        title = depositsPaymentReceiptService,
                        onBackClicked = NavigateBackAction(navigationDispatcher)
                    )
                },
                backgroundColor = AlifTheme.colors.background,
                content = { contentPadding ->
                    Box(
                        modifier = Modifier
                            .padding(contentPadding)
                            .padding(start = 16.dp, end = 16.dp)
                            .fillMaxSize()
                    ) {
                        // The form scrolls on its own, while the Next button stays fixed outside
                        // this Column.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .verticalScroll(state = rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Spacer(modifier = Modifier.padding(top = 16.dp))
                            // Both inputs turn read-only while confirmation is loading, so the
                            // tranche and amount cannot change during a payment in progress.
                            InputPrimary(
                                label = tranchesPaymentTitleField,
                                textValue = tranchesPageState.trancheNumberField,
                                textChanged = TrancheFieldChangeHandler(eventDispatcher),
                                hasFocused = TrancheSearchTrigger(tranchesPageState, eventDispatcher),
                                endIconClicked = TrancheFieldTapHandler(
                                    confirmPaymentState, tranchesPageState, eventDispatcher, keyboardController, openListTranches
                                ),
                                trailingIcon = R.drawable.ic_show_list_burger,
                                responseData = tranchesPageState.checkTrancheStatusResponse,
                                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                                readOnly = confirmPaymentState.isLoading
                            )
                            Spacer(modifier = Modifier.padding(top = 10.dp))
                            // When no payment method is selected, the currency label falls back to
                            // "tjs".
                            InputPrimarySum(
                                textValue = tranchesPageState.amountField,
                                textChanged = AmountFieldChangeHandler(eventDispatcher),
                                sumResponseData = tranchesPageState.amountFieldLimitsStatus,
                                clearTextClicked = AmountClearHandler(confirmPaymentState, eventDispatcher),
                                label = stringResource(R.string.amount_title),
                                currency = tranchesPageState.selectedPaymentMethod?.currencyCode ?: "tjs",
                                inputFocused = {},
                                readOnly = confirmPaymentState.isLoading
                            )
                            Spacer(modifier = Modifier.padding(top = 10.dp))
                            // The selected tranche card is shown only while the list state has no
                            // error. It is disabled and given a no-op click, so it only displays
                            // the tranche.
                            if (tranchesListState.error.isEmpty()) {
                                tranchesPageState.userTranche?.let { selectedTranche ->
                                    TrancheItemPayload(item = selectedTranche, click = NoOpHandler, enabled = false)
                                }
                            }
                            Spacer(modifier = Modifier.padding(top = 20.dp))

                            // The chosen method is reported through the
                            // LimitedPaymentMethodSelector handler, which also receives the
                            // confirmation state.
                            DepositsPaymentMethods(
                                state = depositsLimitsState,
                                selectedMethod = LimitedPaymentMethodSelector(confirmPaymentState, eventDispatcher),
                                defaultMethodId = defaultMethodId
                            )
                            Spacer(modifier = Modifier.padding(top = 15.dp))
                            // The info block needs both a source method and a tranche. This check
                            // is what guards the !! on selectedPaymentMethod just below.
                            if (tranchesPageState.selectedPaymentMethod != null && tranchesPageState.userTranche != null) {
                                // The amount text is parsed with amountToDouble for the total. The
                                // destination is a placeholder account with empty id, name and
                                // balance, carrying the tranche currency, the installments method
                                // and the CBS gate.
                                PaymentInfoBlock(
                                    totalAmount = tranchesPageState.amountField.amountToDouble(),
                                    sourceAccount = tranchesPageState.selectedPaymentMethod!!,
                                    destinationAccount = PaymentMethodProps(
                                        accountId = "",
                                        accountName = "",
                                        balance = "",
                                        currencyCode = tranchesPageState.userTranche?.currencyCode ?: "",
                                        method = AccountType.INSTALLMENTS.value,
                                        gate = Gate.CBS.type
                                    ),
                                    operationType = OperationType.PAYMENT.value
                                )
                            }

                            // This bottom space lets the last scrolled content move clear of the
                            // Next button that overlaps the bottom of the Box.
                            Spacer(modifier = Modifier.padding(bottom = 80.dp))
                        }
                        Box(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp)) {
                            // Enabled only when all four conditions hold: tranche text is
                            // non-empty, a tranche is selected, the amount is non-empty, and the
                            // limits status is not isError. For example, tranche "12" with a
                            // selected tranche and amount "150" stays disabled while the limits
                            // check reports isError for 150.
                            DefaultButton(
                                text = stringResource(R.string.next),
                                enabled = tranchesPageState.trancheNumberField.text.isNotEmpty()
                                        && tranchesPageState.userTranche != null
                                        && tranchesPageState.amountField.isNotEmpty()
                                        && tranchesPageState.amountFieldLimitsStatus.status != InputStatus.isError.name,
                                onClick = PaymentInfoConfirmHandler(
                                    eventDispatcher, paymentInfoBlockData, tranchesPageState, openConfirmPayment, keyboardController, focusManager
                                )
                            )
                        }
                    }
                }
            )
        }
    }

    // The result lambda builds rows for the receipt: tranche number, the current time formatted
    // when the lambda runs, the payment method name and the commission. It then builds a
    // PaymentConfirmModel from the page and payment-info state, with missing strings replaced by
    // "". The same NavigatePaymentResult intent goes to navigationDispatcher first and then to
    // eventDispatcher.
    ConfirmPayTrancheResponse(
        state = confirmPaymentState,
        navigatePaymentResult = { success ->
            val confirmationData = arrayListOf<PaymentConfirmationData>()
            confirmationData.add(
                PaymentConfirmationData(
                    tranchesPaymentTitleField,
                    tranchesPageState.userTranche?.creditNumber.toString()
                )
            )
            confirmationData.add(
                PaymentConfirmationData(
                    context.getString(R.string.data),
                    SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
                )
            )
            confirmationData.add(
                PaymentConfirmationData(
                    context.getString(R.string.payment_method),
                    tranchesPageState.selectedPaymentMethod?.accountName
                )
            )
            confirmationData.add(
                PaymentConfirmationData(
                    context.getString(R.string.commission),
                    paymentInfoBlockData.commission
                )
            )
            if (paymentInfoBlockData.currencyRate != null) {
                // The currency-rate row is added only when a rate is present, so the receipt has
                // four or five rows.
                confirmationData.add(
                    PaymentConfirmationData(
                        context.getString(R.string.payment_method_currency_rate),
                        paymentInfoBlockData.currencyRate
                    )
                )
            }
            val totalAmount = paymentInfoBlockData.totalAmountForRequest ?: ""
            val method = tranchesPageState.selectedPaymentMethod?.method ?: ""
            val commission = paymentInfoBlockData.commission ?: ""
            val currencyCode = tranchesPageState.selectedPaymentMethod?.currencyCode ?: ""
            val accountId = tranchesPageState.selectedPaymentMethod?.accountId ?: ""
            val creditNumber = tranchesPageState.userTranche?.creditNumber.toString()
            val status = if (success) TransactionStatus.SUCCESS else TransactionStatus.FAILED
            val model = PaymentConfirmModel(
                creditNumber,
                accountId,
                totalAmount,
                commission,
                "",
                "",
                currencyCode,
                method,
                "",
                depositsPaymentReceiptService,
                9,
                OperationType.PAYMENT,
                status,
                confirmationData,
                "",
                "",
                "",
                ""
            )
            navigationDispatcher(CreditsPayByAccountsIntent.NavigatePaymentResult(model))
            eventDispatcher(CreditsPayByAccountsIntent.NavigatePaymentResult(model))
        }
    )

    // The Job-returning openListTranches is wrapped here so it fits the () -> Unit parameter.
    TrancheListResponse(
        state = tranchesListState,
        eventDispatcher = eventDispatcher,
        openListTranches = { openListTranches() },
        keyboardController = keyboardController
    )
}

/**
 * Turns the tranche list state into intents rather than UI. Once a payload has loaded, the tranche
 * field status is cleared. Then either the only credit is selected automatically or the list sheet
 * is opened. Each LaunchedEffect is keyed on the whole state, so it runs again only when a state
 * arrives that is not equal to the previous one.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun TrancheListResponse(
    state: TranchesListState,
    eventDispatcher: (CreditsPayByAccountsIntent) -> Unit,
    openListTranches: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // The error branch dispatches from composition, on every recomposition. A non-empty error is
    // checked first and wins even when a payload is also present.
    when {
        state.error.isNotEmpty() -> {
            eventDispatcher(
                CreditsPayByAccountsIntent.CheckTrancheStatusResponse(
                    InputResponseData(
                        status = InputStatus.isError.name,
                        message = state.error
                    )
                )
            )
        }

        // Only a finished load with a payload is handled here. While isLoading is true, or when
        // there is no payload and no error, nothing is dispatched.
        !state.isLoading && state.tranchesPayload != null -> {
            // The !! is covered by the null check in the branch condition just above.
            val credits = state.tranchesPayload!!.credits
            // Sending an empty InputResponseData resets the tranche field status, removing any
            // earlier error message shown under the field.
            LaunchedEffect(state) {
                eventDispatcher(
                    CreditsPayByAccountsIntent.CheckTrancheStatusResponse(
                        InputResponseData()
                    )
                )
            }
            // Exactly one credit is selected without asking. With credits null, empty or holding,
            // say, three items, the else branch opens the list so the user picks one.
            if (credits != null && credits.size == 1) {
                LaunchedEffect(state) {
                    eventDispatcher(CreditsPayByAccountsIntent.SetUserTranche(credits.first()))
                }
            } else {
                LaunchedEffect(state) {
                    // The keyboard is hidden before the sheet opens. As with the initial load, the
                    // view model is told first and the sheet is animated afterwards.
                    keyboardController?.hide()
                    eventDispatcher(
                        CreditsPayByAccountsIntent.OpenBottomSheet(
                            tranchesList = true
                        )
                    )
                    openListTranches()
                }
            }
        }
    }
}

/**
 * Maps the confirmation state to UI, checking conditions in order: isLoading, default, error, then
 * success. The first match wins, so a state that is both default and success navigates as a
 * failure. Both navigation branches call navigatePaymentResult from composition, so it runs again
 * on each recomposition while that branch holds.
 */
@Composable
private fun ConfirmPayTrancheResponse(
    state: ConfirmPayTrancheState,
    navigatePaymentResult: (success: Boolean) -> Unit
) {
    when {
        // While loading, a centred spinner covers the full area. The inputs above are also
        // read-only during this time.
        state.isLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AlifTheme.colors.primary500
                )
            }
        }

        // default is treated as a failed payment, and the result screen is reached with
        // TransactionStatus.FAILED.
        state.default -> {
            navigatePaymentResult(false)
        }

        state.error.isNotEmpty() -> {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // openDialog is remembered without a key, so it starts true when this branch
                // enters composition. Once dismissed it stays false while the branch remains
                // composed, so a new error text does not reopen the dialog unless the error branch
                // first leaves composition.
                var openDialog by remember { mutableStateOf(true) }
                if (openDialog) {
                    // Tapping outside the dialog and tapping the "got it" text both just close the
                    // dialog. Neither one sends an intent, so the error stays in the view model's
                    // state.
                    AlertDialog(
                        onDismissRequest = { openDialog = false },
                        title = {},
                        text = {
                            Text(
                                text = state.error,
                                style = AlifTheme.typography.body2,
                                color = AlifTheme.colors.basic500
                            )
                        },
                        confirmButton = {
                            Text(text = stringResource(id = R.string.got_it),
                                modifier = Modifier
                                    .padding(
                                        end = 16.dp, bottom = 16.dp
                                    )
                                    .clickable {
                                        openDialog = false
                                    },
                                style = AlifTheme.typography.subtitle3,
                                color = AlifTheme.colors.primary500
                            )
                        },
                        shape = RoundedCornerShape(28.dp),
                        backgroundColor = AlifTheme.colors.surface500
                    )
                }
            }
        }

        // Success is checked last. It navigates with TransactionStatus.SUCCESS only when none of
        // the earlier branches matched.
        state.success -> {
            navigatePaymentResult(true)
        }
    }
}
