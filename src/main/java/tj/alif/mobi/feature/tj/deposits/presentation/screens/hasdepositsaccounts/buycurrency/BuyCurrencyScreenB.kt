/*
 * Renders the screen for buying currency between two deposit accounts and reacts to the result of
 * the confirmation. BuyCurrencyScreenB places a Scaffold inside a modal bottom sheet.
 * BuyCurrencySheetContentB fills that sheet, based on flags in BuyCurrencyState, with either a
 * limits card or a confirmation modal that builds a TransferBetweenAccountRequest and dispatches
 * it. On first composition the screen asks for the banner exchange rate, and each non-empty amount
 * change triggers a limits recheck. When ConfirmBuyCurrencyState reports an error or a success,
 * SuccessPageBuyCurrency builds receipt rows and passes a PaymentConfirmModel to navigation, while
 * loading shows a spinner over the screen.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.buycurrency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.currency_presentation.components.CurrencyHeader
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.AvailableLimitsData
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountNameByType
import tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards.AvailableLimitsModalCard
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.BuyCurrencyIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.BuyCurrencyState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmBuyCurrencyState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.GetExactCurrencyState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel
import unnamed.ConfirmPaymentModal

/**
 * All state arrives as parameters, and every user action leaves as a BuyCurrencyIntent. App-bar
 * actions go through navigationDispatcher and everything else goes through eventDispatcher. The
 * confirmation outcome is composed after the sheet layout, so the spinner draws on top of the main
 * content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuyCurrencyScreenB(
    uiState: BuyCurrencyState,
    confirmBuyCurrencyState: ConfirmBuyCurrencyState,
    exactCurrencyState: GetExactCurrencyState,
    paymentInfoViewModel: PaymentInfoViewModel,
    navigateSuccessPage: (PaymentConfirmModel) -> Unit,
    navigationDispatcher: (BuyCurrencyIntent) -> Unit,
    eventDispatcher: (BuyCurrencyIntent) -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current
    val mContext = LocalContext.current

    val scope = rememberCoroutineScope()
    // collectAsState recomposes the screen on every emission of the payment info flow, and the
    // value is shared by the content and the result page.
    val paymentInfoData = paymentInfoViewModel.paymentInfoBlockData.collectAsState().value

    // skipHalfExpanded makes show() go straight from Hidden to Expanded with no half-open stop.
    val sheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true

        )
    // show and hide are suspending animations, so they are launched in the remembered scope, and
    // each call returns the Job it started.
    val openBottomSheet: () -> Job = { scope.launch { sheetState.show() } }
    val closeBottomSheet: () -> Job = { scope.launch { sheetState.hide() } }


    // The constant key runs this once while the screen stays composed, using the accounts present
    // at that moment, so later account changes do not refetch the rate. A missing account or
    // currency is sent as an empty string.
    LaunchedEffect(key1 = true) {
        val fromAC = uiState.accountTopUp?.currency ?: ""
        val toAC = uiState.accountWithdrawal?.currency ?: ""
        // action for get Banner info
        eventDispatcher.invoke(
            BuyCurrencyIntent.GetExactCurrencyForBanner(fromAC, toAC)
        )
    }

    // Recheck the amount limits whenever the amount changes
    LaunchedEffect(uiState.amount) {
        // An empty amount dispatches nothing, so clearing the field does not trigger a limits
        // check.
        if (uiState.amount.isNotEmpty()) {
            mContext.let {
                eventDispatcher.invoke(
                    BuyCurrencyIntent.AmountFieldLimitsChanged(it)
                )
            }
        }
    }
    // Main screen holder
    ModalBottomSheetLayout(
        modifier = Modifier,
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContent = {
            BuyCurrencySheetContentB(
                state = uiState,
                onDispatchIntent = eventDispatcher,
                onCloseBottomSheet = { closeBottomSheet() },
            )
        }
    ) {
        // BuyCurrencyContent returns a function of the padding values, and that function is
        // applied right away so the content sits below the top bar.
        Scaffold(
            topBar = { BuyCurrencyAppBarContent(navigationDispatcher) },
            backgroundColor = AlifTheme.colors.background,
            content = { paddingValues ->
                BuyCurrencyContent(uiState, exactCurrencyState, eventDispatcher, openBottomSheet, keyboard, paymentInfoData, mContext)(paddingValues)

            }
        )

    }

    when {
        // The error is checked first, so if both an error text and the success flag are set, the
        // failed result wins. Loading shows only when neither of them is set.
        !confirmBuyCurrencyState.confirmTransferError.isNullOrEmpty() -> {
            // The first argument is isError, so this branch reports a FAILED status.
            SuccessPageBuyCurrency(
                true,
                paymentInfoData,
                uiState,
                navigateSuccessPage
            )
        }

        confirmBuyCurrencyState.confirmTransferSuccess -> {
            SuccessPageBuyCurrency(
                isError = false,
                paymentInfoData = paymentInfoData,
                uiState = uiState,
                navigateSuccessPage = navigateSuccessPage
            )
        }

        confirmBuyCurrencyState.confirmTransferLoading -> {
            // The box fills the whole screen so the spinner is centred above the scaffold.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AlifTheme.colors.primary500,
                )
            }
        }
    }

}

/**
 * Chooses the bottom sheet content from state flags, and the limits card wins over the
 * confirmation modal if both flags are set.
 */
@Composable
private fun BuyCurrencySheetContentB(
    state: BuyCurrencyState,
    onDispatchIntent: (BuyCurrencyIntent) -> Unit,
    onCloseBottomSheet: () -> Unit

) {

    when {
        state.openAvailableLimits -> {
            val mContext = LocalContext.current
            // Both limits are formatted in the top-up account's currency for display on the card.
            val data = AvailableLimitsData(
                icon = R.drawable.ic_alif_modal_card_deposits,
                title = stringResource(id = R.string.deposits_buy_currency_banner_title),
                dayLimit = Utils.currencyFormatter(
                    mContext,
                    state.accountTopUp?.day_limit.toString(),
                    state.accountTopUp?.currency.toString()
                ),
                monthLimit = Utils.currencyFormatter(
                    mContext,
                    state.accountTopUp?.monthly_limit.toString(),
                    state.accountTopUp?.currency.toString()
                )
            )
            AvailableLimitsModalCard(
                item = data,
                okClicked = Pair({ onCloseBottomSheet.invoke() }, stringResource(id = R.string.got_it))

            )
        }

        state.openConfirmPaymentModal -> {
            // paymentInfoData must be non-null whenever openConfirmPaymentModal is set, or the !!
            // throws. On confirm, the amount text is converted to minor units with Math.rint, so
            // "12.5" becomes 12.5 * 100 = 1250. Each tap creates a new UUID as orderId, so
            // repeated taps dispatch requests with different order ids. Missing account ids are
            // sent as empty strings.
            ConfirmPaymentModal(
                data = state.paymentInfoData!!,
                confirmClicked = {
                    // выставляем значения для успешного платежа
                    val finalSum = state.amount.amountToDouble()

                    val amount = Math.rint(finalSum * 100).toInt()
                    val fromAccount = state.accountWithdrawal?.id ?: ""

                    val toAccount =
                        state.accountTopUp?.id ?: ""

                    val requestId = UUID.randomUUID().toString()

                    val request = TransferBetweenAccountRequest(
                        amount = amount,
                        depositFrom = fromAccount,
                        depositTo = toAccount,
                        orderId = requestId
                    )
                    onDispatchIntent(
                        BuyCurrencyIntent.ConfirmBuyCurrency(request)
                    )
                }
            )
        }

        else -> {
            // With neither flag set, the sheet content asks the sheet to hide, so clearing both
            // flags closes it.
            onCloseBottomSheet.invoke()
        }
    }
}

/**
 * The whole card is omitted while the rate state holds an error, and it is drawn when the error is
 * null or empty.
 */
@Composable
internal fun ExactCurrencyBanner(uiState: BuyCurrencyState, exactCurrencyState: GetExactCurrencyState) {
    if (exactCurrencyState.error.isNullOrEmpty()) {
        Card(
            modifier = Modifier.padding(top = 20.dp),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = AlifTheme.colors.surface400,
            elevation = 0.dp
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(16.dp)
            ) {
                CurrencyHeader()

                // Loading Screen
                if (exactCurrencyState.isLoading) {
                    // A 25dp shimmer stands in for the rate rows while they load.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp)) {
                        ShimmerAnimation(
                            type = ShimmerEffectType.RECTANGLE,
                            modifier = Modifier.padding(0.dp)

                        )
                    }
                } else {
                    // ExactCurrencyBannerItems returns an extension on the lazy list scope, which
                    // is applied to this scope to emit the rows.
                    LazyColumn {
                        ExactCurrencyBannerItems(exactCurrencyState, uiState)(this)
                    }
                }
            }
        }
    }
}

/**
 * Draws nothing itself. It builds the receipt rows from the payment info and the two accounts,
 * then hands them to navigateSuccessPage.
 */
@Composable
private fun SuccessPageBuyCurrency(
    isError: Boolean,
    paymentInfoData: PaymentInfoBlockData,
    uiState: BuyCurrencyState,
    navigateSuccessPage: (PaymentConfirmModel) -> Unit,
) {
    val mContext = LocalContext.current
    val status = if (isError) {
        TransactionStatus.FAILED
    } else (TransactionStatus.SUCCESS)

    val amountTotal =
        paymentInfoData.totalAmount
    // The amount sent on is the request form of the total and falls back to an empty string when
    // it is absent.
    val amountTotalForRequest =
        paymentInfoData.totalAmountForRequest ?: ""

    // The currency comes from the withdrawal account, not the top-up account.
    val currency =
        uiState.accountWithdrawal?.currency ?: ""

    val toPayment =
        stringResource(id = R.string.deposits_confirm_payment_topup_account_title)
    val accountToPayment = getAccountNameByType(
        uiState.accountTopUp?.account_type ?: "",
        uiState.accountTopUp?.contract_number ?: "",
        mContext
    )
    val dataStr = stringResource(id = R.string.data)
    val commission =
        paymentInfoData.commission
    val total =
        stringResource(id = R.string.deposits_confirm_payment_total_for_withdrawal)
    val fromPayment =
        stringResource(id = R.string.deposits_confirm_payment_withdrawal_account_title)
    val accountFromPayment = getAccountNameByType(
        uiState.accountWithdrawal?.account_type ?: "",
        uiState.accountWithdrawal?.contract_number ?: "",
        mContext
    )
    // The time stamp is the device clock at composition, formatted as day.month.year hour:minute
    // in the default locale.
    val formattedDate = SimpleDateFormat("dd.MM.yyyy HH:mm")
        .format(Date())

    // Receipt rows appear in a fixed order: target account, date, total, commission, source
    // account.
    val confirmPaymentData = arrayListOf(
        PaymentConfirmationData(
            label = toPayment,
            value = accountToPayment
        ),
        PaymentConfirmationData(
            label = dataStr,
            value = formattedDate
        ),
        PaymentConfirmationData(
            label = total,
            value = amountTotal
        ),
        PaymentConfirmationData(
            label = stringResource(id = R.string.commission),
            value = commission
        ),
        PaymentConfirmationData(
            label = fromPayment,
            value = accountFromPayment
        ),
    )
    // Keying on status means navigation fires once per status value rather than on every
    // recomposition. It fires again only if the status changes while this stays composed.
    LaunchedEffect(key1 = status) {
        navigateSuccessPage(
            PaymentConfirmModel(
                amount = amountTotalForRequest,
                currency = currency,
                status = status,
                data = ArrayList(confirmPaymentData)
            )
        )
    }
}
