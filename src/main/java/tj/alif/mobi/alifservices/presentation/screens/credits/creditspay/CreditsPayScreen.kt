/*
 * Builds the Compose screen for paying a credit tranche, from picking the tranche and amount
 * through to the payment result. State comes from two view models as flows. User actions go out as
 * CreditsPayIntent values through eventDispatcher, and navigation goes through
 * navigationDispatcher. Launch effects prefill the tranche and amount from a favorite or a repeat
 * payment; if neither is given, they open the tranche list instead. Two bottom sheets, one for the
 * tranche list and one for confirmation, are driven by remembered sheet states.
 * TrancheListResponse and ConfirmPayTrancheResponse react to loading results. The confirmation
 * result is turned into a PaymentConfirmModel and sent to the result screen.
 */
package tj.alif.mobi.alifservices.presentation.screens.credits.creditspay

import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.alifservices.presentation.model.ConfirmPayTrancheState
import tj.alif.mobi.alifservices.presentation.model.intent.CreditsPayIntent
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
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
import tj.alif.mobi.feature.tj.alifservices.R
import tj.alif.paymentmethods.data.utils.PaymentMethodTypes
import tj.alif.paymentmethods.presentation.components.PaymentInfoBlock
import tj.alif.paymentmethods.presentation.components.PaymentMethods
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lays out the whole payment form and wires its callbacks to intents. The repeat and favorite
 * arguments only prefill fields. repaymentAmount is read only when repeatDestAccount is set.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreditsPayScreen(
    eventDispatcher: (CreditsPayIntent) -> Unit,
    navigationDispatcher: (CreditsPayIntent) -> Unit,
    creditsPayViewModel: CreditsPayViewModel,
    paymentInfoViewModel: PaymentInfoViewModel,
    repeatDestAccount: String?,
    repeatSourceAccountId: String?,
    favoriteData: FavoritePayLoad?,
    repaymentAmount: String,

    ) {

    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val coroutineScopeRoot = rememberCoroutineScope()

    // Each flow is read afresh on every recomposition, so the lines below always see the latest
    // screen, tranche list, payment info and confirmation state.
    val state = creditsPayViewModel.uiState.collectAsState().value
    val tranchesListState = creditsPayViewModel.tranchesListState.collectAsState().value
    val paymentInfoBlockData = paymentInfoViewModel.paymentInfoBlockData.collectAsState().value
    val confirmPaymentState = creditsPayViewModel.confirmPaymentState.collectAsState().value


    val fieldsData = state.provider?.fields

    // Only the first provider field is used. Its title labels the tranche input, and it is handed
    // to the confirmation sheet.
    val fields = if (state.provider != null && fieldsData != null) {
        fieldsData[0]
    } else {
        null
    }

    val providerData = state.provider

    // The tranche list sheet may stop half expanded, but the confirmation sheet opens straight to
    // full height because skipHalfExpanded is set.
    val openListTranches = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val openConfirmPayment = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // show() is a suspend call, so opening has to launch on the remembered scope; the returned Job
    // lets it be used as a value-returning lambda.
    val openListTranchesBody: () -> Job = {
        coroutineScopeRoot.launch { openListTranches.show() }
    }

    // The OpenBottomSheet(false, false) intent goes out before the hide animation is launched.
    val closeListTranchesBody: () -> Job = {
        eventDispatcher(CreditsPayIntent.OpenBottomSheet(false, false))
        coroutineScopeRoot.launch { openListTranches.hide() }

    }

    // Nothing to prefill: load the user's tranches and let them pick one from the list
    LaunchedEffect(key1 = Unit) {
        // The tranche number passed is an empty string, since no account is known yet.
        if (favoriteData == null && repeatDestAccount == null) {
            eventDispatcher(CreditsPayIntent.GetUserTranches(""))
            eventDispatcher(CreditsPayIntent.OpenBottomSheet(true))
            openListTranchesBody()
        }
    }



    // This dispatch sits in the composition body, not in an effect. It is sent again on every
    // recomposition once activeCreditsBalance is present, each time with the current amount,
    // converted amount, tranche and payment method.
    if (tranchesListState.tranchesPayload?.activeCreditsBalance != null) {

        eventDispatcher(
            CreditsPayIntent.AmountFieldLimitsChanged(
                context = context,
                amount = state.amountField,
                amountConverted = paymentInfoBlockData.amount ?: "",
                userTranche = state.userTranche,
                selectedPaymentMethod = state.selectedPaymentMethod,
                activeCreditsBalance = tranchesListState.tranchesPayload?.activeCreditsBalance
            )
        )

    }

    // Keyed on favoriteData, so it runs again whenever a different favorite arrives.
    LaunchedEffect(key1 = favoriteData) {
        if (favoriteData != null) {
            // The favorite amount is divided by 100 before formatting, e.g. 1500 becomes "15.0"
            // before it goes into the formatter. Spaces in the formatter's output are then removed
            // so the amount field gets digits only.
            val formatCurrency = Utils.currencyFormatter(
                String.format(
                    "%s", "${favoriteData.amount.toDouble() / 100.0}"
                )
            ).replace(" ", "")

            // The tranche lookup for the favorite's account is requested first, then the tranche
            // and amount fields are filled.
            eventDispatcher(
                CreditsPayIntent.GetUserTranches(
                    favoriteData.payeeAccount
                )
            )
            eventDispatcher(CreditsPayIntent.TrancheFieldChanged(TextFieldValue(favoriteData.payeeAccount)))
            eventDispatcher(
                CreditsPayIntent.AmountFieldChanged(
                    formatCurrency
                )
            )
        }


    }

    // Keyed on repeatDestAccount, so a repeat payment refills the tranche field and requests that
    // account's tranches.
    LaunchedEffect(key1 = repeatDestAccount) {
        if (repeatDestAccount.isNotNullOrEmpty()) {
            eventDispatcher(CreditsPayIntent.GetUserTranches(repeatDestAccount!!))
            eventDispatcher(CreditsPayIntent.TrancheFieldChanged(TextFieldValue(repeatDestAccount)))

            // The repeat amount only has its spaces stripped, e.g. "1 250.00" becomes "1250.00".
            // It is not divided like the favorite amount.
            if (repaymentAmount.isNotEmpty()) {
                eventDispatcher(CreditsPayIntent.AmountFieldChanged(repaymentAmount.replace(" ", "")))
            }
        }
    }



    // Opens the confirmation sheet. The "Next" button's click handler receives it.
    val openConfirmPaymentBody: () -> Job = {
        coroutineScopeRoot.launch {
            openConfirmPayment.show()
        }
    }


    // The title comes from the provider and is empty until the provider is loaded.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CustomTopAppBar(
                title = providerData?.title ?: "",
                onBackClicked = CreditsPayNavigateBack(navigationDispatcher),
            )
        },
        backgroundColor = AlifTheme.colors.background,

        ) { contentPadding ->
        Box(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                )
                .fillMaxSize()
        ) {
            // The form scrolls vertically while the "Next" button stays pinned below it in the
            // same Box.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {

                Spacer(
                    modifier = Modifier.padding(
                        top = 16.dp
                    )
                )


                // The trailing list icon reopens the tranche sheet. The field's error or ok status
                // comes from checkTrancheStatusResponse, which TrancheListResponse fills in.
                InputPrimary(
                    label = fields?.title ?: "",
                    textValue = state.trancheNumberField,
                    textChanged = TrancheFieldChangedHandler(eventDispatcher),
                    trailingIcon = R.drawable.ic_show_list_burger,
                    responseData = state.checkTrancheStatusResponse,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    endIconClicked = {
                        openListTranchesBody()
                    }
                )



                Spacer(
                    modifier = Modifier.padding(
                        top = 10.dp
                    )
                )



                // Limit errors come from amountFieldLimitsStatus. The currency label falls back to
                // "tjs" while no payment method is selected.
                InputPrimarySum(
                    textValue = state.amountField,
                    textChanged = AmountFieldChangedHandler(eventDispatcher),
                    sumResponseData = state.amountFieldLimitsStatus,
                    clearTextClicked = AmountFieldClear(confirmPaymentState, eventDispatcher),
                    label = stringResource(id = R.string.amount_title),
                    currency = state.selectedPaymentMethod?.currencyCode ?: "tjs",
                    inputFocused = {}
                )



                Spacer(
                    modifier = Modifier.padding(
                        top = 10.dp
                    )
                )




                // The card for the chosen tranche is drawn only while loading the tranche list
                // reported no error.
                if (tranchesListState.error.isEmpty()) {


                    state.userTranche?.let {
                        TrancheItemPayload(
                            it,
                            {},
                            false
                        )
                    }


                }


                Spacer(
                    modifier = Modifier.padding(
                        top = 20.dp
                    )
                )

                // Only wallet and card are offered as sources.
                val paymentMethods = listOf(
                    PaymentMethodTypes.wallet.name, PaymentMethodTypes.card.name
                )

                // repeatSourceAccountId is the default method, so a repeat payment preselects its
                // old source account.
                PaymentMethods(
                    includedPaymentMethods = paymentMethods,
                    defaultMethodId = repeatSourceAccountId,
                    selectedMethod = PaymentMethodSelectedHandler(confirmPaymentState, eventDispatcher),
                    addCardClicked = NavigateToAddCardAction(navigationDispatcher),
                )


                Spacer(
                    modifier = Modifier.padding(
                        top = 15.dp
                    )
                )




                // The fee and total block needs both a source method and a tranche. The
                // destination props carry only the tranche currency, the installments account type
                // and the CBS gate; the account fields are empty strings.
                if (state.selectedPaymentMethod != null && state.userTranche != null) {

                    PaymentInfoBlock(
                        state.amountField.amountToDouble(),
                        state.selectedPaymentMethod,
                        PaymentMethodProps(
                            accountId = "",
                            accountName = "",
                            balance = "",
                            currencyCode = state.userTranche?.currencyCode ?: "",
                            method = AccountType.INSTALLMENTS.value,
                            gate = Gate.CBS.type
                        ),
                        OperationType.PAYMENT.value
                    )

                }




                // The bottom padding leaves room so the last items can scroll above the pinned
                // button.
                Spacer(
                    modifier = Modifier.padding(
                        bottom = 80.dp
                    )
                )
            }

            // All four conditions must hold to enable the button. For example, with tranche
            // "12345" typed but userTranche still null, the button stays disabled until the lookup
            // picks a tranche.
            DefaultButton(
                text = stringResource(id = R.string.next),
                modifier = Modifier
                    .align(
                        Alignment.BottomCenter
                    )
                    .padding(
                        bottom = 16.dp
                    ),
                enabled = state.trancheNumberField.text.isNotEmpty() && state.userTranche != null && state.amountField.isNotEmpty() &&
                        state.amountFieldLimitsStatus.status != InputStatus.isError.name
                ,
                onClick = PaymentInfoConfirmClick(
                    eventDispatcher, paymentInfoBlockData, state, openConfirmPaymentBody, keyboardController, focusManager
                )
            )

        }

        // Both sheet layouts have empty main content and a transparent background. They sit over
        // the Box and show only their sheets.
        ModalBottomSheetLayout(
            sheetContent = {
                CreditsPayTranchesSheetContent(state, tranchesListState, eventDispatcher, closeListTranchesBody)(this)
            },
            modifier = Modifier.padding(contentPadding),
            sheetState = openListTranches,
            sheetBackgroundColor = Color.Transparent,
            sheetElevation = 0.dp
        ) { }



        // The confirmation sheet gets the form state, the first provider field and the computed
        // payment info so it can show and submit the payment.
        ModalBottomSheetLayout(
            sheetContent = {
                CreditsPayConfirmSheetContent(state, fields, confirmPaymentState, eventDispatcher, paymentInfoBlockData, providerData)(this)
            },
            modifier = Modifier.padding(contentPadding),
            sheetState = openConfirmPayment,
            sheetBackgroundColor = Color.Transparent,
            sheetElevation = 0.dp
        ) { }
    }

    // The callback's Boolean is the outcome: true marks the model SUCCESS and false marks it
    // FAILED.
    ConfirmPayTrancheResponse(confirmPaymentState) {

        // The rows are added in display order: tranche number, date, payment method, commission,
        // then the currency rate if there is one.
        val billingExtendedFields = mutableListOf<PaymentConfirmationData>()
        billingExtendedFields.add(
            PaymentConfirmationData(
                label = providerData?.fields?.get(0)?.title ?: "",
                value = state.userTranche?.creditNumber.toString()
            )
        )
        billingExtendedFields.add(
            PaymentConfirmationData(
                label = context.getString(R.string.data),
                value = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
            )
        )

        billingExtendedFields.add(
            PaymentConfirmationData(
                label = context.getString(R.string.payment_method),
                value = state.selectedPaymentMethod?.accountName
            )
        )

        billingExtendedFields.add(
            PaymentConfirmationData(
                label = context.getString(R.string.commission),
                value = paymentInfoBlockData.commission
            )
        )

        // The rate row is added only when the payment info carries a currency rate, e.g. when the
        // source currency differs.
        if (paymentInfoBlockData.currencyRate != null) {
            billingExtendedFields.add(
                PaymentConfirmationData(
                    label = context.getString(R.string.payment_method_currency_rate),
                    value = paymentInfoBlockData.currencyRate
                )
            )
        }

        // The amount sent is totalAmountForRequest from the payment info block, not the raw amount
        // field, and the commission comes from the same source.
        val model = PaymentConfirmModel(
            account = state.userTranche?.creditNumber.toString(),
            sourceAccountId = state.selectedPaymentMethod?.accountId ?: "",
            amount = paymentInfoBlockData.totalAmountForRequest ?: "",
            commission = paymentInfoBlockData.commission ?: "",
            currency = state.selectedPaymentMethod?.currencyCode ?: "",
            paymentMethod = state.selectedPaymentMethod?.method ?: "",
            data = ArrayList(billingExtendedFields),
            operationType = OperationType.PAYMENT,
            title = providerData?.title ?: "",
            serviceId = providerData?.id ?: 0,
            status = if (it) {
                TransactionStatus.SUCCESS
            } else {
                TransactionStatus.FAILED
            },
            img = providerData?.img ?: ""


        )
        // The result screen receives the model plus the provider balance, title and confirmation
        // url under fixed bundle keys.
        navigationDispatcher(
            CreditsPayIntent.NavigatePaymentResult(
                bundleOf(
                    "paymentConfirmModel" to model,
                    "balance" to providerData?.info?.balance,
                    "receiver" to providerData?.title,
                    "title" to providerData?.title,
                    "url" to confirmPaymentState.url
                )
            )
        )
    }

    // The lambda given as closeListTranchesBody actually opens the tranche sheet;
    // TrancheListResponse calls it to show the list.
    TrancheListResponse(
        state = tranchesListState,
        eventDispatcher = eventDispatcher,
        closeListTranchesBody = { openListTranchesBody() },
        keyboardController = keyboardController
    )

}

/**
 * Turns the tranche lookup result into field status and tranche selection. It dispatches straight
 * from composition, so it sends again on each recomposition while the state matches.
 */
@Composable
private fun TrancheListResponse(
    state: TranchesListState,
    eventDispatcher: (CreditsPayIntent) -> Unit,
    closeListTranchesBody: () -> Unit,
    keyboardController: SoftwareKeyboardController?
) {

    // An error string marks the tranche field as an error with that message.
    if (state.error.isNotEmpty()) {
        eventDispatcher(
            CreditsPayIntent.CheckTrancheStatusResponse(
                InputResponseData(
                    status = InputStatus.isError.name,
                    message = state.error
                )
            )
        )
    } else if (!state.isLoading && state.tranchesPayload != null) {
        val tranche = state.tranchesPayload?.credits
        eventDispatcher(
            CreditsPayIntent.CheckTrancheStatusResponse(
                InputResponseData()
            )
        )

        // Exactly one tranche is selected automatically. For example, a list of one credit goes
        // straight into SetUserTranche without opening a sheet.
        if (tranche != null && tranche.size == 1) {
            eventDispatcher(
                CreditsPayIntent.SetUserTranche(
                    tranche.first()
                )
            )
        } else {
            // Zero or several tranches: show the list so the user can choose
            LaunchedEffect(
                key1 = state
            ) {
                // Keyed on state, so each new lookup result hides the keyboard and reopens the
                // list once, not on every recomposition.
                keyboardController?.hide()

                eventDispatcher(CreditsPayIntent.OpenBottomSheet(true))
                closeListTranchesBody()

            }
        }
    }
}

/**
 * Maps the confirmation state to a spinner, an error dialog or the result callback. The branches
 * are checked in order: isLoading, default, error, then success, so only the first matching one
 * applies.
 */
@Composable
private fun ConfirmPayTrancheResponse(
    state: ConfirmPayTrancheState,
    closeLoading:  (Boolean) -> Unit
) {
    // While loading, a full-size box centers a progress indicator over the screen.
    if (state.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(
                    Alignment.Center
                ),
                color = AlifTheme.colors.primary500
            )
        }
    } else if (state.default) {
        // The default state also calls the callback with false, so the caller builds a FAILED
        // model and navigates.
        closeLoading.invoke(false)
    } else if (state.error.isNotEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The dialog flag is remembered only while this error branch stays composed. Once
            // closed, the dialog stays hidden until the branch leaves and comes back.
            var openConfirmDialog by remember { mutableStateOf(true) }

            if (openConfirmDialog) {
                // Tapping outside the dialog and tapping "got it" both close it the same way, by
                // clearing the flag.
                AlertDialog(
                    onDismissRequest = {
                        openConfirmDialog = false
                    },
                    confirmButton = {
                        Text(
                            text = stringResource(id = R.string.got_it),
                            color = AlifTheme.colors.primary500,
                            style = AlifTheme.typography.subtitle3,
                            modifier = Modifier
                                .padding(
                                    bottom = 16.dp,
                                    end = 16.dp
                                )
                                .clickable {
                                    // The confirm action is clickable text rather than a button,
                                    // and it only hides the dialog.
                                    openConfirmDialog = false
                                }
                        )
                    },
                    title = {
                        Text(
                            text = stringResource(id = R.string.attention),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle2
                        )

                    },
                    text = {
                        Text(
                            text = state.error,
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.body2
                        )
                    },
                    shape = RoundedCornerShape(
                        28.dp
                    ),
                    backgroundColor = AlifTheme.colors.surface500
                )
            }
        }

    } else if (state.success) {
        // true leads the caller to mark the payment SUCCESS and navigate to the result screen.
        closeLoading.invoke(true)
    }
}
