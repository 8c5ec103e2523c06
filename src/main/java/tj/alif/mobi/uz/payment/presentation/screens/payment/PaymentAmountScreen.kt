/*
 * Renders the screen where the user enters an amount for a provider account, picks a payment
 * method and starts a payment, then routes to the screen that the outcome calls for. The view
 * model's uiState is the only state the screen reads, and every user action goes back to it as a
 * PaymentAmountIntent through eventDispatcher. The pay button dispatches SetConfirmData; once the
 * state raises showConfirm with confirmData, the confirmation sheet opens, and a value returned
 * from it dispatches Payment. paymentResultType, installmentIdentificationType and
 * openPayCondition then choose the result, error, OTP, MyId, installment or condition destination.
 * Results from the bottom sheets and dialogs return through the four ResultRecipient parameters
 * and become further intents or navigation.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setBackgroundColor
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.extensions.toCurrencyFormat
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.SelectedTransferMethodSection
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.payment.SelectCardResultNavigatorData
import tj.alif.mobi.core.ui.components.transfer.TransferAmountItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel
import tj.alif.mobi.uz.payment.presentation.components.ErrorType
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount
import tj.alif.mobi.uz.payment.presentation.destinations.ConfirmBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentConditionScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentInstallmentIdenBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMethodBottomSheetDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMyIdDialogDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentOtpScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentResultScreenDestination
import tj.alif.mobi.uz.payment.presentation.dialog.LoadingDialog
import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.screens.otp.PaymentOtpArgs
import tj.alif.mobi.uz.payment.presentation.screens.successpage.SuccessPageArgs
import tj.alif.mobi.uz.payment.presentation.state.MessageType
import tj.alif.mobi.uz.payment.presentation.state.PaymentAmountUiState
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentAmountViewModel
import tj.alif.mobi.uz.payment.presentation.viewmodels.impl.PaymentAmountViewModelImpl
import tj.alif.mobi.core.resources.R as CoreResourcesR
import tj.alif.mobi.core.ui.R as CoreUiR

/**
 * Hosts the amount form and also acts as the navigation hub for every payment outcome. The view
 * model defaults to the Hilt-provided PaymentAmountViewModelImpl, and each ResultRecipient
 * receives the result of one destination opened from here.
 */
@Composable
internal fun PaymentAmountScreen(
    navigator: DestinationsNavigator,
    resultRecipient: ResultRecipient<PaymentMethodBottomSheetDestination, SelectCardResultNavigatorData>,
    model: PaymentAmountViewModel = hiltViewModel<PaymentAmountViewModelImpl>(),
    paymentAmountConfirmListener: ResultRecipient<ConfirmBottomSheetDestination, Boolean>,
    paymentAmountMyIdDialogHandler: ResultRecipient<PaymentMyIdDialogDestination, Boolean>,
    paymentAmountInstallmentIdenHandler: ResultRecipient<PaymentInstallmentIdenBottomSheetDestination, InstallmentIdentificationType>,
) {

    // Collected with lifecycle awareness, so state updates are only received while the screen's
    // lifecycle is at least STARTED. It stays a State, and the child sections read uiState.value
    // themselves, so a state change recomposes whichever parts read it.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // This scope belongs to the composition, so a coroutine launched from the pay button is
    // cancelled when the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Captured here because SetConfirmData and the currency sign lookup both need a Context, and
    // LocalContext can only be read in composable scope.
    val context = LocalContext.current


    // The pay button is placed as a centred floating action button, so it stays above the
    // scrolling content. Its label adds the invoice amount and the currency string only when
    // invoiceAmount is not empty. The label is the payment string, two spaces, a dash, two spaces,
    // the amount, a space and the currency string. For example, an invoiceAmount of "10 000" puts
    // "10 000" between the dash and the currency. enablePay alone decides whether the button can
    // be pressed.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(AlifTheme.colors.background),
        floatingActionButton = {
            DefaultButton(
                text = if (uiState.value.invoiceAmount.isNotEmpty()) stringResource(id = R.string.payment) + "  —  " + uiState.value.invoiceAmount + " " +
                        stringResource(
                            id = R.string.currency_uzs
                        ) else stringResource(id = R.string.payment),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                enabled = uiState.value.enablePay,
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    coroutineScope.launch {
                        // The keyboard is hidden and focus cleared before the intent is sent, so
                        // the amount field does not keep editing while confirmation data is
                        // prepared. The context is passed along with the intent to the view model.
                        model.eventDispatcher(PaymentAmountIntent.SetConfirmData(context))
                    }
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { padding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(AlifTheme.colors.backgroundHome),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth().height(56.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Back only navigates up and sends no intent, so nothing in the view model is
                // reset on leaving this way.
                IconButton(
                    onClick = { navigator.navigateUp() }
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = AlifTheme.colors.basic500
                    )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When providersPayload is null, the header title falls back to an empty
                    // string rather than showing nothing at all.
                    Text(
                        text = uiState.value.providersPayload?.title
                            ?: "",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle1
                    )
                    Text(
                        text = uiState.value.account,
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body3
                    )
                }

            }

            Spacer(modifier = Modifier.height(20.dp))

            // The amount card receives the navigator because its method row opens the payment
            // method sheet directly. The result of that sheet is handled further down by
            // resultRecipient.
            NewAmountSection(
                navigator = navigator,
                uiState = uiState,
                eventDispatcher = model::eventDispatcher
            )

            Spacer(modifier = Modifier.height(12.dp))

            // Quick amount chips go through the same AmountChanged intent as typed input, so
            // validation is the same for both.
            FrequentAmountSection(uiState, model::eventDispatcher)

        }
    }

    // This when runs in the composition body, not in an effect. A branch therefore runs again on
    // every recomposition for as long as paymentResultType keeps the same value. Each navigating
    // branch dispatches CloseIntent to the view model before or while it navigates.
    when (uiState.value.paymentResultType) {
        PaymentResultType.LOADING -> {
            // The loading dialog is shown for as long as the state stays LOADING and disappears on
            // the next recomposition with any other value.
            LoadingDialog()
        }

        PaymentResultType.SUCCESS -> {

            // The stack is popped back to the route "home_screen", keeping that route, before the
            // result screen is pushed. Back from the result screen therefore lands on home, not on
            // this form.
            navigator.popBackStack("home_screen", inclusive = false, saveState = false)

            model.eventDispatcher(PaymentAmountIntent.CloseIntent)

            // For the displayed amount, the raw amount is formatted and followed by the currency
            // sign for the provider's currency, with an empty currency code when there is no
            // provider. Random cashback is forced off when the selected method's gate equals the
            // string "nasia", and uiState's flag applies in every other case.
            navigator.navigate(
                PaymentResultScreenDestination(
                    SuccessPageArgs(
                        amount = uiState.value.amount,
                        amountToDisplay = "${uiState.value.amount.toCurrencyFormat()} ${
                            Utils.getCurrencySign(
                                context,
                                uiState.value.providersPayload?.currency ?: ""
                            )
                        }",
                        description = uiState.value.providersPayload?.title ?: "",
                        provider = uiState.value.providersPayload,
                        type = PaymentResultType.SUCCESS,
                        account = uiState.value.account,
                        selectedPrefix = uiState.value.selectedPrefix,
                        transactionId = uiState.value.transactionId,
                        isRandomCashBackEnable = if (uiState.value.selectedMethod?.gate == "nasia") false else uiState.value.isRandomCashBackEnable
                    )
                )
            )
        }

        PaymentResultType.EMPTY -> {}
        // Unlike success and pending, the error path does not pop the stack. The error dialog
        // opens on top of this screen, so the user can change the input and try again.
        PaymentResultType.ERROR -> {
            model.eventDispatcher(PaymentAmountIntent.CloseIntent)
            navigator.navigate(
                ErrorDialogDestination(
                    errorMessage = uiState.value.errorMessage,
                )
            )
        }

        // The pending result uses the same back-stack handling as success, but passes fewer
        // fields. It omits account, transactionId and the formatted display amount.
        PaymentResultType.PENDING -> {
            navigator.popBackStack("home_screen", inclusive = false, saveState = false)

            model.eventDispatcher(PaymentAmountIntent.CloseIntent)

            navigator.navigate(
                PaymentResultScreenDestination(
                    SuccessPageArgs(
                        amount = uiState.value.amount,
                        description = uiState.value.providersPayload?.title ?: "",
                        provider = uiState.value.providersPayload,
                        type = PaymentResultType.PENDING,
                        selectedPrefix = uiState.value.selectedPrefix,
                        isRandomCashBackEnable = if (uiState.value.selectedMethod?.gate == "nasia") false else uiState.value.isRandomCashBackEnable
                    )
                )
            )
        }

        // Every nullable source field is replaced by an empty string. providerFields is copied
        // into a new ArrayList for the navigation argument. The OTP screen gets the same cashback
        // rule as the result screen.
        PaymentResultType.OTP -> {
            model.eventDispatcher(PaymentAmountIntent.CloseIntent)
            navigator.navigate(
                PaymentOtpScreenDestination(
                    PaymentOtpArgs(
                        sourceAccount = uiState.value.otpParams.sourceAccount ?: "",
                        sourceAccountType = uiState.value.otpParams.sourceAccountType ?: "",
                        sourceAccountGate = uiState.value.otpParams.sourceAccountGate ?: "",
                        destAccount = uiState.value.otpParams.destAccount,
                        orderId = uiState.value.otpParams.orderId,
                        type = uiState.value.otpParams.type,
                        providerFields = ArrayList(uiState.value.otpParams.providerFields),
                        providerId = uiState.value.otpParams.providerId,
                        amount = uiState.value.otpParams.amount,
                        currencyCode = uiState.value.otpParams.currencyCode,
                        providerFuncPrefix = uiState.value.otpParams.providerFuncPrefix,
                        otp = uiState.value.otp,
                        supportRandomCashBack = if (uiState.value.selectedMethod?.gate == "nasia") false else uiState.value.isRandomCashBackEnable
                    )
                )
            )
        }

        // Only the dialog is opened here. If the user accepts it, the
        // paymentAmountMyIdDialogHandler below posts the MyId launch event.
        PaymentResultType.MY_ID -> {
            model.eventDispatcher(PaymentAmountIntent.CloseIntent)
            navigator.navigate(
                PaymentMyIdDialogDestination()
            )
        }

        else -> {}
    }

    // The keyboard was hidden when the method sheet opened, so it is shown again on both cancel
    // and selection. Only a selection sends the chosen index to the view model as
    // PaymentMethodChanged.
    resultRecipient.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> keyboardController?.show()
            is NavResult.Value -> {
                keyboardController?.show()
                model.eventDispatcher(PaymentAmountIntent.PaymentMethodChanged(result.value.index))
            }
        }
    }

    // A value returned from the confirmation sheet starts the payment. A cancel leaves the state
    // untouched, so the user stays on the filled form.
    paymentAmountConfirmListener.onNavResult { result ->
        if (result != NavResult.Canceled && result is NavResult.Value) {
            model.eventDispatcher(PaymentAmountIntent.Payment)
        }
    }

    // Only a true result posts to the shared launchMyId event. Starting MyId is left to whatever
    // observes that event, and false or cancel do nothing.
    paymentAmountMyIdDialogHandler.onNavResult { result ->
        if (result is NavResult.Value && result.value) {
            EventBus.launchMyId.postValue(true)
        }
    }

    // Keyed on showConfirm, so the effect runs only when the flag changes. CloseConfirm is
    // dispatched before the sheet opens. If confirmData is null while showConfirm is true, nothing
    // happens, and the effect does not run again until showConfirm changes value.
    LaunchedEffect(key1 = uiState.value.showConfirm) {
        if (uiState.value.showConfirm) {
            val confirmData: PaymentConfirmModel? = uiState.value.confirmData
            if (confirmData != null) {
                model.eventDispatcher(PaymentAmountIntent.CloseConfirm)
                navigator.navigate(ConfirmBottomSheetDestination(confirmData))
            }
        }
    }


    // Like the result switch, this check runs on every recomposition while
    // installmentIdentificationType is set. Both handled cases open the same bottom sheet,
    // differing only in icon, texts and the isMyId flag. Any other type is ignored.
    uiState.value.installmentIdentificationType?.let { type ->
        when (type) {
            InstallmentIdentificationType.MY_ID -> {
                model.eventDispatcher(PaymentAmountIntent.CloseIntent)
                navigator.navigate(
                    PaymentInstallmentIdenBottomSheetDestination(
                        icon = CoreResourcesR.drawable.icon_myid,
                        title = CoreResourcesR.string.myid_title_pass_identification,
                        desc = CoreResourcesR.string.myid_dialog_desc,
                        confirmText = CoreResourcesR.string.iden_header,
                        dismissText = CoreResourcesR.string.later,
                        isMyId = true
                    )
                )
            }

            InstallmentIdentificationType.ONBOARDING -> {

                model.eventDispatcher(PaymentAmountIntent.CloseIntent)

                navigator.navigate(
                    PaymentInstallmentIdenBottomSheetDestination(
                        icon = CoreResourcesR.drawable.ic_salom_limits_info,
                        title = CoreResourcesR.string.bml_installment,
                        desc = CoreResourcesR.string.bml_get_bonus_becoming_azo,
                        confirmText = CoreResourcesR.string.nasia_register,
                        dismissText = CoreResourcesR.string.remind_later,
                        isMyId = false
                    )
                )
            }

            else -> Unit

        }
    }

    // Handles the button chosen in the identification sheet. A cancel does nothing.
    paymentAmountInstallmentIdenHandler.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> Unit

            is NavResult.Value -> {
                when (result.value) {
                    // For MyId, the screen does not navigate. It resets through CloseIntent and
                    // posts the same launchMyId event that the MyId dialog handler uses.
                    InstallmentIdentificationType.MY_ID -> {

                        model.eventDispatcher(PaymentAmountIntent.CloseIntent)

                        EventBus.launchMyId.postValue(true)
                    }

                    // For onboarding, the stack is popped to "home_screen" and the installment
                    // route is pushed with launchSingleTop. Repeated delivery therefore does not
                    // stack a second copy of that screen on top of itself.
                    InstallmentIdentificationType.ONBOARDING -> {

                        model.eventDispatcher(PaymentAmountIntent.CloseIntent)

                        navigator.popBackStack("home_screen", inclusive = false, saveState = false)
                        navigator.navigate("installment_main_screen") {
                            launchSingleTop = true
                        }
                    }

                    else -> Unit
                }
            }
        }
    }



    // CloseIntent is dispatched whenever openPayCondition turns true, even if conditionArgs is
    // null. Navigation to the condition screen happens only when arguments are present.
    LaunchedEffect(key1 = uiState.value.openPayCondition){
        if (uiState.value.openPayCondition){
            model.eventDispatcher(PaymentAmountIntent.CloseIntent)
            uiState.value.conditionArgs?.let { paymentConditionArgs->
                navigator.navigate(
                    PaymentConditionScreenDestination(paymentConditionArgs)
                )
            }
        }
    }


}

/**
 * Draws the amount card: the amount input, one status line chosen by messageType, and the selected
 * payment method row. The card is wrapped in a balloon so the method hint can point at it.
 */
@Composable
private fun NewAmountSection(
    navigator: DestinationsNavigator,
    uiState: State<PaymentAmountUiState>,
    eventDispatcher: (PaymentAmountIntent) -> Unit
) {
    val keyboardManager = LocalSoftwareKeyboardController.current
    // The theme colour is read here in composable scope and captured by the builder lambda as a
    // plain value.
    val background = AlifTheme.colors.basic500

    // The balloon gets a 10-size arrow placed at the middle (0.5f) and positioned relative to the
    // anchor. Its width wraps the hint text, with 12 padding, an 8f corner radius and a fade
    // animation.
    val builder = rememberBalloonBuilder {
        setArrowSize(10)
        setArrowPosition(0.5f)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setWidth(BalloonSizeSpec.WRAP)
        setPadding(12)
        setCornerRadius(8f)
        setBackgroundColor(background)
        setBalloonAnimation(BalloonAnimation.FADE)
    }

    Balloon(
        builder = builder,
        balloonContent = {
            Text(
                text = stringResource(id = R.string.choose_payment_method),
                color = AlifTheme.colors.surface500,
                style = AlifTheme.typography.body3
            )
        }
    ) { balloonWindow ->

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(AlifTheme.colors.surface500)
        ) {
            // The amount field is editable only while there is no invoice amount, because an
            // invoice fixes the sum. Clearing sends AmountChanged with an empty string instead of
            // a separate clear intent.
            TransferAmountItem(
                hasFocus = uiState.value.hasFocus,
                title = uiState.value.title,
                amount = uiState.value.amount,
                enabled = uiState.value.invoiceAmount.isEmpty(),
                amountChange = { eventDispatcher(PaymentAmountIntent.AmountChanged(it)) },
                onClickClear = { eventDispatcher(PaymentAmountIntent.AmountChanged("")) }
            )

            // Exactly one status line is shown under the amount, picked by messageType. DEFAULT
            // and any other type show nothing.
            when (uiState.value.messageType) {
                MessageType.CASHBACK -> {
                    // Shows the cashback string followed by the raw cashBackRate and " %". For
                    // example, a rate of 1.5 reads as the cashback string, then "1.5 %".
                    Text(
                        text = stringResource(id = R.string.cashback) + " " + uiState.value.cashBackRate + " %",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = AlifTheme.colors.primary500,
                        style = AlifTheme.typography.body3
                    )
                }

                // A LIMIT error fills limit_error with the min and max limits, each followed by
                // the currency string. For example, a minLimit of "1 000" and a maxLimit of "5 000
                // 000" become the two arguments "1 000" plus currency and "5 000 000" plus
                // currency. Any other error type, or a null errorText, falls back to the no-limit
                // message.
                MessageType.ERROR -> {
                    val errorText: ValidAmount? = uiState.value.errorText
                    val message = if (errorText?.errorType == ErrorType.LIMIT) {
                        stringResource(
                            CoreUiR.string.limit_error,
                            uiState.value.minLimit + " " + stringResource(CoreUiR.string.currency_uzs),
                            uiState.value.maxLimit + " " + stringResource(CoreUiR.string.currency_uzs)
                        )
                    } else {
                        stringResource(CoreUiR.string.salom_has_no_limit)
                    }
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        color = AlifTheme.colors.error,
                        style = AlifTheme.typography.body3
                    )
                }

                // The amount with commission appears only when invoiceAmount is present. With SUM
                // and an empty invoice, the line stays blank.
                MessageType.SUM -> {
                    if (uiState.value.invoiceAmount.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.amount_with_commission) + ":" +
                                    uiState.value.invoiceAmount + " " +
                                    stringResource(id = R.string.currency_uzs),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            color = AlifTheme.colors.basic300,
                            style = AlifTheme.typography.body3
                        )
                    }
                }

                MessageType.DEFAULT -> {}

                else -> {}
            }

            Spacer(modifier = Modifier.height(8.dp))

            Box(modifier = Modifier.padding(8.dp)) {
                // Tapping the method row hides the keyboard and opens the picker. It passes the
                // current loading flag, a fresh ArrayList copy of the payment methods and the
                // profileId. The chosen index comes back through resultRecipient in the screen
                // above.
                SelectedTransferMethodSection(
                    AlifTheme.colors.special400,
                    uiState.value.selectedMethod,
                    isLoading = uiState.value.loadingPaymentMethod,
                    profileId = uiState.value.profileId,
                    onItemClick = {
                        keyboardManager?.hide()
                        navigator.navigate(
                            PaymentMethodBottomSheetDestination(uiState.value.loadingPaymentMethod, ArrayList(uiState.value.paymentMethods), uiState.value.profileId)
                        )
                    }
                )
            }
        }

        // Shows the payment method hint once and tells the view model it was shown
        LaunchedEffect(key1 = uiState.value.showPaymentMethodTooltip) {
            // Only a value equal to true shows the balloon below the card. DisableToolTip is then
            // dispatched so the view model can clear the flag.
            if (uiState.value.showPaymentMethodTooltip == true) {
                balloonWindow.showAlignBottom()
                eventDispatcher(PaymentAmountIntent.DisableToolTip)
            }
        }
    }
}

/**
 * Shows the frequently used amounts as a horizontal row of tappable chips. When the list is empty,
 * nothing is emitted, not even an empty row.
 */
@Composable
private fun FrequentAmountSection(
    uiState: State<PaymentAmountUiState>,
    eventDispatcher: (PaymentAmountIntent) -> Unit
) {
    if (uiState.value.frequentAmounts.isNotEmpty()) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip shows the amount through toCurrencyFormat but dispatches the unformatted
            // value. The view model therefore receives the same kind of input as from typing.
            items(uiState.value.frequentAmounts) { amount ->
                Text(
                    text = amount.toCurrencyFormat(),
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(AlifTheme.colors.surface500)
                        .clickable { eventDispatcher(PaymentAmountIntent.AmountChanged(amount)) }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body3
                )
            }
        }
    }
}
