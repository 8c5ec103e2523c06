/*
 * Builds the Compose payment screen and drives its navigation from the view model's state. User
 * actions go to the view model as PaymentIntent values through eventDispatcher. The view model
 * publishes PaymentUiState, which the screen collects and renders as a collapsing top bar, a list
 * of form items and a pay button. Flags in that state (showConfirm, openPayCondition,
 * paymentResultType, installmentIdentificationType) make the screen open the confirmation,
 * condition, result, OTP, MyId and installment identification destinations, and most of these
 * steps also send a close intent back. Results from those destinations come back through
 * ResultRecipient handlers and become new intents or EventBus.launchMyId updates.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R.string
import tj.alif.mobi.uz.payment.presentation.destinations.ConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentConditionScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentInstallmentIdenBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMyIdDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentOtpScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PrefixBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.dialog.LoadingDialog
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpArgs
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PaymentViewModelImpl

/**
 * Entry destination for a payment. The view model defaults to a Hilt instance scoped to this
 * navigation entry. Each ResultRecipient receives the value returned by one destination this
 * screen opens: the prefix picker, the confirm sheet, the MyId dialog and the installment
 * identification sheet.
 */
@Destination
@Composable
internal fun PaymentScreen(
    id: Int = -1,
    account: String = "",
    amount: String = "",
    navigator: DestinationsNavigator,
    viewModel: PaymentViewModel = hiltViewModel<PaymentViewModelImpl>(),
    prefixResultHandler: ResultRecipient<PrefixBottomSheetDestination, String>,
    paymentConfirmListener: ResultRecipient<ConfirmBottomSheetDestination, Boolean>,
    paymentMyIdDialogHandler: ResultRecipient<PaymentMyIdDialogDestination, Boolean>,
    paymentInstallmentIdenHandler: ResultRecipient<PaymentInstallmentIdenBottomSheetDestination, InstallmentIdentificationType>,
) {
    val focusManager = LocalFocusManager.current
    // With exit-until-collapsed behaviour, the large top bar shrinks while the list scrolls up and
    // expands again only when the list returns to its top. Its state is remembered across
    // recompositions.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // The State holder itself is kept so PaymentScreenContent can read value lazily inside its
    // items. The delegated state below is read here, so any new PaymentUiState recomposes this
    // function and re-runs the when blocks further down.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState

    // Efficiently track collapsed state
    val isCollapsed by remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.5f } }
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val myIdResult = EventBus.myIdResult.collectAsStateWithLifecycle()

    // Scope handed to the payment button click handler
    val coroutineScope = rememberCoroutineScope()

    // nestedScroll feeds the list's scroll deltas to scrollBehavior, which is what makes the top
    // bar collapse. The tap detector hides the soft keyboard on any tap outside consuming
    // children. The controller can be null, hence the safe call.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .pointerInput(Unit) { detectTapGestures(onTap = { keyboardController?.hide() }) }
            .imePadding(), // Moves content up when keyboard shows
        topBar = {
            Surface(
                shadowElevation = if (isCollapsed) 1.dp else 0.dp,
            ) {
                // The wrapping Surface gives the bar a 1dp shadow only while it is collapsed, so
                // the bar and the content are separated only once the content has scrolled under
                // it.
                PaymentScreenTopBar(
                    scrollBehavior = scrollBehavior,
                    isCollapsed = isCollapsed,
                    state = state,
                    navigator = navigator
                )
            }
        },
        floatingActionButton = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The button is enabled only while state.enablePay is true. A click hands the
                // keyboard, focus manager, coroutine scope, view model and context to
                // onPaymentClick.
                DefaultButton(
                    text = stringResource(string.payment),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    enabled = state.enablePay,
                    onClick = {
                        onPaymentClick(
                            keyboardController,
                            focusManager,
                            coroutineScope,
                            viewModel,
                            context
                        )
                    },
                )
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        content = { innerPadding ->
            PaymentScreenContent(
                padding = innerPadding,
                state = uiState,
                navigator = navigator,
                eventDispatcher = viewModel::eventDispatcher
            )
        }
    )

    // Handle Confirmation Result
    paymentConfirmListener.onNavResult { confirmResult ->
        when (confirmResult) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> viewModel.eventDispatcher(PaymentIntent.Payment)
        }
    }

    // Handle Prefix Result
    prefixResultHandler.onNavResult { prefix ->
        when (prefix) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> viewModel.eventDispatcher(PaymentIntent.SetFunctionalPrefix(prefix.value))
        }
    }

    // Handle MyId Result
    paymentMyIdDialogHandler.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                // Only a confirming result sets the shared launchMyId flag; a cancelled dialog
                // leaves it unchanged. Here the flag is assigned directly, whereas the installment
                // handler below uses postValue.
                EventBus.launchMyId.value = true
            }
        }
    }

    // The effect re-runs whenever showConfirm changes and navigates only when it is true and
    // confirmData is non-null. CloseConfirm is dispatched before navigating, so the sheet is
    // opened once per request. If confirmData is null, nothing is dispatched or opened.
    LaunchedEffect(state.showConfirm) {
        if (state.showConfirm) {
            state.confirmData?.let {
                viewModel.eventDispatcher(PaymentIntent.CloseConfirm)
                navigator.navigate(ConfirmBottomSheetDestination(it))
            }
        }
    }

    // Unlike the confirm effect, CloseIntent is dispatched as soon as the flag is true, even when
    // conditionArgs is null and no navigation happens.
    LaunchedEffect(state.openPayCondition) {
        if (state.openPayCondition) {
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            state.conditionArgs?.let {
                navigator.navigate(
                    PaymentConditionScreenDestination(
                        it
                    )
                )
            }
        }
    }

    // These branches run directly in composition rather than inside an effect. They therefore
    // execute on every recomposition while paymentResultType holds a given value, and each
    // navigating branch pairs its navigation with a close intent to the view model.
    when (state.paymentResultType) {
        PaymentResultType.LOADING -> {
            // The loading dialog stays shown as long as the type stays LOADING. Nothing is
            // dispatched in this branch.
            LoadingDialog()
        }

        PaymentResultType.SUCCESS -> {
            // Pops every entry above the "home_screen" route while keeping home itself (inclusive
            // = false) and without saving the popped state. The result screen is then pushed on
            // top of home, so going back from it lands on home.
            navigator.popBackStack("home_screen", false, false)
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            val account = state.account
            // The raw field text is passed as amount. The display string is that text run through
            // toCurrencyFormat, a space and the sign for the provider's currency. The currency
            // code falls back to an empty string when no provider is selected.
            val totalSumStr = state.amount.text
            val totalSum =
                state.amount.text.toCurrencyFormat() + " " + Utils.getCurrencySign(
                    context,
                    state.provider?.currency ?: ""
                )
            val category = state.provider?.title ?: ""
            val selectedProvider = state.provider
            val prefix = state.selectedPrefix
            // Disable cashback for Nasia payment method
            val isRandomCashBackEnable =
                if (state.selectedMethod?.gate == "nasia") false else state.isRandomCashBackEnable
            // Only the SUCCESS arguments carry the transaction id, the account and the formatted
            // amountToDisplay; the PENDING branch leaves them unset.
            val transactionId = state.transactionId
            navigator.navigate(
                PaymentResultScreenDestination(
                     SuccessPageArgs(
                        amount = totalSumStr,
                        amountToDisplay = totalSum,
                        description = category,
                        provider = selectedProvider,
                        type = PaymentResultType.SUCCESS,
                        account = account,
                        selectedPrefix = prefix,
                        transactionId = transactionId,
                        isRandomCashBackEnable = isRandomCashBackEnable
                    )
                )
            )
        }

        // Errors do not pop the back stack, so closing the error dialog returns the user to this
        // form with its entries. The dialog shows state.errorMessage.
        PaymentResultType.ERROR -> {
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            navigator.navigate(ErrorDialogDestination(state.errorMessage))
        }

        PaymentResultType.PENDING -> {
            // Uses the same back-stack reset as SUCCESS, then opens the result screen with type
            // PENDING. It applies the same rule that forces cashback off for the "nasia" gate.
            navigator.popBackStack("home_screen", false, false)
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            val totalSumStr = state.amount.text
            val category = state.provider?.title ?: ""
            val selectedProvider = state.provider
            val prefix = state.selectedPrefix
            // Disable cashback for Nasia payment method
            val isRandomCashBackEnable =
                if (state.selectedMethod?.gate == "nasia") false else state.isRandomCashBackEnable
            navigator.navigate(
                PaymentResultScreenDestination(
                     SuccessPageArgs(
                        amount = totalSumStr,
                        description = category,
                        provider = selectedProvider,
                        type = PaymentResultType.PENDING,
                        selectedPrefix = prefix,
                        isRandomCashBackEnable = isRandomCashBackEnable
                    )
                )
            )
        }

        // Moves to the OTP step, copying the pending order's parameters out of state.otpParams.
        // The three nullable source fields are replaced by empty strings when null.
        PaymentResultType.OTP -> {
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            val sourceAccount = state.otpParams.sourceAccount ?: ""
            val sourceAccountType = state.otpParams.sourceAccountType ?: ""
            val sourceAccountGate = state.otpParams.sourceAccountGate ?: ""
            val destAccount = state.otpParams.destAccount
            val orderId = state.otpParams.orderId
            val type = state.otpParams.type
            val providerId = state.otpParams.providerId
            val amount = state.otpParams.amount
            val currencyCode = state.otpParams.currencyCode
            val providerFuncPrefix = state.otpParams.providerFuncPrefix
            // The ArrayList constructor makes a new mutable list. The OTP arguments therefore hold
            // their own copy rather than the list inside the UI state.
            val providerFields = ArrayList(state.otpParams.providerFields)
            // The code comes from state.otp, not from otpParams.
            val otp = state.otp
            // Disable cashback for Nasia payment method
            val isRandomCashBackEnable =
                if (state.selectedMethod?.gate == "nasia") false else state.isRandomCashBackEnable
            // The cashback support flag passed on is the gate-adjusted value, so a "nasia" method
            // always sends false.
            navigator.navigate(
                PaymentOtpScreenDestination(
                    PaymentOtpArgs(
                        sourceAccount = sourceAccount,
                        sourceAccountType = sourceAccountType,
                        sourceAccountGate = sourceAccountGate,
                        destAccount = destAccount,
                        orderId = orderId,
                        type = type,
                        providerFields = providerFields,
                        providerId = providerId,
                        amount = amount,
                        currencyCode = currencyCode,
                        providerFuncPrefix = providerFuncPrefix,
                        otp = otp,
                        supportRandomCashBack = isRandomCashBackEnable
                    )
                )
            )
        }

        // EMPTY is the idle state and triggers nothing.
        PaymentResultType.EMPTY -> {}
        // Opens the MyId dialog. A confirming result is handled by paymentMyIdDialogHandler above,
        // which sets EventBus.launchMyId.
        PaymentResultType.MY_ID -> {
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            navigator.navigate(PaymentMyIdDialogDestination())
        }

        else -> {}
    }

    // Handle Installment Identification Type
    when (state.installmentIdentificationType) {
        // Like the result type, this when block runs during composition. Both cases open the same
        // bottom sheet, which differs only in its icon, texts and the isMyId flag. The sheet later
        // returns an InstallmentIdentificationType that is handled below.
        InstallmentIdentificationType.MY_ID -> {
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            navigator.navigate(
                PaymentInstallmentIdenBottomSheetDestination(
                    icon = R.drawable.icon_myid,
                    title = R.string.myid_title_pass_identification,
                    desc = R.string.myid_dialog_desc,
                    confirmText = R.string.iden_header,
                    dismissText = R.string.later,
                    isMyId = true
                )
            )
        }

        // The onboarding variant uses installment and registration texts and passes isMyId =
        // false.
        InstallmentIdentificationType.ONBOARDING -> {
            viewModel.eventDispatcher(PaymentIntent.CloseIntent)
            navigator.navigate(
                PaymentInstallmentIdenBottomSheetDestination(
                    icon = R.drawable.ic_salom_limits_info,
                    title = R.string.bml_installment,
                    desc = R.string.bml_get_bonus_becoming_azo,
                    confirmText = R.string.nasia_register,
                    dismissText = R.string.remind_later,
                    isMyId = false
                )
            )
        }

        else -> {}
    }

    // Handle Installment Identification Result
    paymentInstallmentIdenHandler.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> when (result.value) {
                // A MY_ID choice posts true to the shared launchMyId flag instead of navigating
                // from this screen.
                InstallmentIdentificationType.MY_ID -> {
                    viewModel.eventDispatcher(PaymentIntent.CloseIntent)
                    EventBus.launchMyId.postValue(true)
                }

                // Navigates by the raw route string with an empty options builder. Nothing is
                // popped, so this payment screen stays on the back stack beneath the installment
                // screen.
                InstallmentIdentificationType.ONBOARDING -> {
                    viewModel.eventDispatcher(PaymentIntent.CloseIntent)
                    navigator.navigate("installment_main_screen") {}
                }

                else -> {}
            }
        }
    }
}

/**
 * Takes the State holder rather than a snapshot, so each item reads state.value itself. Only the
 * top inset from the Scaffold padding is applied to the list.
 */
@Composable
private fun PaymentScreenContent(
    padding: PaddingValues,
    state: State<PaymentUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentIntent) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background)
            .padding(top = padding.calculateTopPadding()),
    ) {
        // Exactly one of two variants is the first row. When isSupportMultiFields is true, the
        // first row is PaymentScreenItem1; otherwise it is PaymentScreenItem2. Both receive the
        // navigator and the dispatcher.
        if (state.value.isSupportMultiFields) {
            item {
                PaymentScreenItem1(
                    state = state,
                    navigator = navigator,
                    eventDispatcher = eventDispatcher
                )
            }
        } else {
            item {
                PaymentScreenItem2(
                    state = state,
                    eventDispatcher = eventDispatcher,
                    navigator = navigator
                )
            }
        }

        // The remaining rows are always present in a fixed order. Items 3 to 5 get only the state
        // and the dispatcher.
        item {
            PaymentScreenItem3(
                state = state,
                eventDispatcher = eventDispatcher
            )
        }

        item {
            PaymentScreenItem4(
                state = state,
                eventDispatcher = eventDispatcher
            )
        }

        item {
            PaymentScreenItem5(
                state = state,
                eventDispatcher = eventDispatcher
            )
        }

        // The last row is the only one after the first that also receives the navigator, so it can
        // open destinations itself.
        item {
            PaymentScreenItem6(
                state = state,
                navigator = navigator,
                eventDispatcher = eventDispatcher
            )
        }
    }
}
