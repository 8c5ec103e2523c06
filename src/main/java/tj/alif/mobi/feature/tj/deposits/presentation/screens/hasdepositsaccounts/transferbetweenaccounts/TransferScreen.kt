/*
 * Renders the screen for transferring money between the user's deposit and savings accounts and
 * turns its UI state into a modal bottom sheet, a scaffolded form, and result handling.
 * TransferBetweenAccountsScreen hosts everything: effects send intents through eventDispatcher,
 * and the state's boolean flags pick which sheet SheetContent shows. Confirming in the payment
 * modal builds a request in minor units with a fresh order id. Once the state reports a
 * confirmation error or success, SuccessPage builds a PaymentConfirmModel and passes it to
 * navigateSuccessPage. currenciesMatchChecker holds the currency rule for a pair of accounts.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.core.ui.components.bottom_sheets.deposits.CurrenciesDoNotMatchModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.data.utils.TransferBetweenAccountRequest
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountNameByType
import tj.alif.mobi.feature.tj.deposits.data.utils.getAccountsForTransfer
import tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards.AccountsListBottomSheet
import tj.alif.mobi.feature.tj.deposits.presentation.components.modalcards.OpenAccountCardContent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.AccountsListBottomSheetState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TransferBetweenAccountsState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.presentation.viewmodels.PaymentInfoViewModel

import unnamed.ConfirmPaymentModal

/**
 * Stateless with respect to transfer data: every change goes out as an intent through
 * eventDispatcher, and the screen reacts only to the new uiState it receives back.
 */
@Composable
fun TransferBetweenAccountsScreen(
    uiState: TransferBetweenAccountsState,
    eventDispatcher: (event: TransferBetweenAccountsIntent) -> Unit,
    paymentInfoViewModel: PaymentInfoViewModel,
    navigateSuccessPage: (PaymentConfirmModel) -> Unit,
    navigateBack: () -> Unit,
    openMap: () -> Unit,
) {
    val controller = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // collectAsState makes this composable recompose whenever the payment info flow emits, so the
    // content and SuccessPage always read the latest amounts and commission.
    val paymentInfoBlockData = paymentInfoViewModel.paymentInfoBlockData.collectAsState().value
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() moves the sheet straight from hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // show() and hide() are suspend functions, so they are launched in the remembered scope to be
    // callable from click handlers and effects.
    val showModalSheet = {
        scope.launch { sheetState.show() }
    }

    val hideModalSheet = {
        scope.launch { sheetState.hide() }
    }

    // Re-keys on both the withdrawal account and the amount, so switching the source account
    // re-checks the limits of an amount already entered; an empty amount sends no intent.
    LaunchedEffect(uiState.accountWithdrawal, uiState.amount) {
        if (uiState.amount.isNotEmpty()) {
            eventDispatcher(TransferBetweenAccountsIntent.AmountFieldLimitsChanged(context))
        }
    }

    // Runs each time the account list changes; the sheet opens by itself only when
    // getAccountsForTransfer returns exactly one account, and never when the list is null.
    LaunchedEffect(uiState.depositAccountList) {
        if (uiState.depositAccountList != null &&
            uiState.depositAccountList.getAccountsForTransfer().size == 1
        ) {
            eventDispatcher(
                TransferBetweenAccountsIntent.OpenBottomSheet(
                    isExpired = true,
                )
            )
            showModalSheet.invoke()
        }
    }

    // The sheet's contents come from the state flags in SheetContent, so the intents sent before
    // showModalSheet decide what the sheet displays.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        modifier = Modifier,
        sheetContent = {
            SheetContent(
                uiState,
                eventDispatcher,
                { hideModalSheet() },
                openMap
            )
        },
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
    ) {
        Scaffold(
            topBar = { TransferBetweenAccountsAppBar(navigateBack) },
            backgroundColor = AlifTheme.colors.background,
            content = {
                TransferBetweenAccountsContent(
                    it,
                    uiState,
                    eventDispatcher,
                    showModalSheet,
                    controller,
                    paymentInfoBlockData,
                    context
                )
            },
        )
    }

    when {
        // The branches are checked in order: an error wins over success, and the loader shows only
        // when neither is set. The loader is declared after the layout, so it draws on top of it.
        !uiState.confirmTransferError.isNullOrEmpty() -> {
            // SuccessPage calls navigateSuccessPage from an effect, so it fires once while this
            // state holds.
            SuccessPage(true, paymentInfoBlockData, uiState, navigateSuccessPage)
        }

        uiState.confirmTransferSuccess -> {
            SuccessPage(false, paymentInfoBlockData, uiState, navigateSuccessPage)
        }

        uiState.confirmTransferLoading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AlifTheme.colors.primary500
                )
            }
        }
    }
}

/**
 * The flags are tested in a fixed priority, so if several are true only the first one is rendered.
 */
@Composable
private fun SheetContent(
    uiState: TransferBetweenAccountsState,
    eventDispatcher: (event: TransferBetweenAccountsIntent) -> Unit,
    hideModalSheet: () -> Unit,
    openMap: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    if (uiState.openAccountListSheet) {
        // The `!!` requires depositAccountList to be non-null whenever openAccountListSheet is
        // set.
        AccountsListBottomSheet(
            AccountsListBottomSheetState(
                depositAccountList = uiState.depositAccountList!!
                    .getAccountsForTransfer(),
                accountType = uiState.accountType,
                accountTopUp = uiState.accountTopUp,
                accountWithdrawal = uiState.accountWithdrawal,
            )
        ) { account ->
            scope.launch(Dispatchers.Main) {
                // The selection handler is given the sheet's hide callback, the dispatcher, the
                // tapped account and the current state, and it runs in this coroutine on the main
                // dispatcher.
                SelectAccountFromSheetAction(hideModalSheet, eventDispatcher, account, uiState)(this)
            }
        }
    } else if (uiState.openNeedSecondAccountSheet) {
        OpenAccountCardContent(
            icon = R.drawable.ic_alert_modal_card_deposits,
            title = stringResource(id = R.string.deposits_need_second_account_title),
            description = stringResource(id = R.string.deposits_need_second_account_description),
            firstButton = Pair({ openMap() }, stringResource(R.string.deposits_open_modal_show_map)),
            secondButton = Pair({ hideModalSheet() }, stringResource(id = R.string.got_it)),
        )
    } else if (uiState.openConfirmPaymentModal) {
        // The `!!` requires paymentInfoData to be set whenever openConfirmPaymentModal is true.
        ConfirmPaymentModal(uiState.paymentInfoData!!) {
            // A missing account yields an empty id rather than null, so the request is still built
            // and the empty value goes out.
            val withdrawalAccountId = uiState.accountWithdrawal?.id.orEmpty()
            val topupAccountId = uiState.accountTopUp?.id.orEmpty()
            // amount is sent in minor units
            val amount = (uiState.amount.amountToDouble() * 100).roundToInt()
            // A new UUID is generated on every confirm press, so each press produces a distinct
            // orderId.
            val requestId = UUID.randomUUID().toString()

            val transferRequest = TransferBetweenAccountRequest(
                depositFrom = withdrawalAccountId,
                depositTo = topupAccountId,
                amount = amount,
                orderId = requestId
            )

            eventDispatcher(
                TransferBetweenAccountsIntent.ConfirmTransferBetweenAccounts(
                    transferRequest
                )
            )
        }
    } else if (uiState.openCurrenciesDoNotMatchSheet) {
        CurrenciesDoNotMatchModalCard(
            icon = R.drawable.ic_alert_modal_card_deposits,
            title = stringResource(id = R.string.deposits_currencies_do_not_match_title),
            description = stringResource(id = R.string.deposits_currencies_do_not_match_description),
            okClicked = Pair({ hideModalSheet() }, stringResource(id = R.string.got_it))
        )
    } else {
        // When no flag is set, a hide is launched during composition, which closes any open sheet
        // once the state clears its flags.
        hideModalSheet.invoke()
    }
}

/**
 * This composable draws no UI of its own. It only builds a result model and hands it to
 * navigateSuccessPage, with isError choosing between a FAILED and a SUCCESS status.
 */
@Composable
private fun SuccessPage(
    isError: Boolean,
    paymentInfoData: PaymentInfoBlockData,
    state: TransferBetweenAccountsState,
    navigateSuccessPage: (PaymentConfirmModel) -> Unit,
) {
    val context = LocalContext.current

    // The amount comes from the payment info block, while the currency is taken from the
    // withdrawal account. The date row uses the device's clock and default locale at the moment of
    // composition.
    val confirmModel = (
        PaymentConfirmModel(
            amount = paymentInfoData.totalAmountForRequest.orEmpty(),
            currency = state.accountWithdrawal?.currency.orEmpty(),
            status = if (isError) TransactionStatus.FAILED else TransactionStatus.SUCCESS,
            data = arrayListOf(
                PaymentConfirmationData(
                    label = stringResource(id = R.string.deposits_confirm_payment_topup_account_title),
                    value = getAccountNameByType(
                        accountType = state.accountTopUp?.account_type.orEmpty(),
                        contractNumber = state.accountTopUp?.contract_number.orEmpty(),
                        context = context,
                    )
                ),
                PaymentConfirmationData(
                    label = stringResource(id = R.string.data),
                    value = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date()),
                ),
                PaymentConfirmationData(
                    label = stringResource(id = R.string.deposits_confirm_payment_total_for_withdrawal),
                    value = paymentInfoData.totalAmount,
                ),
                PaymentConfirmationData(
                    label = stringResource(id = R.string.commission),
                    value = paymentInfoData.commission,
                ),
                PaymentConfirmationData(
                    label = stringResource(id = R.string.deposits_confirm_payment_withdrawal_account_title),
                    value = getAccountNameByType(
                        accountType = state.accountWithdrawal?.account_type.orEmpty(),
                        contractNumber = state.accountWithdrawal?.contract_number.orEmpty(),
                        context = context,
                    )
                ),
            )
        )
    )
    // Because the key is Unit, the effect runs once per entry into composition, sending the model
    // built on that first composition. Later recompositions rebuild confirmModel but do not send
    // it again.
    LaunchedEffect(Unit) {
        navigateSuccessPage.invoke(confirmModel)
    }
}

// Differing currencies are only allowed when a non-TJS account tops up a TJS account
internal fun currenciesMatchChecker(
    accountWithdrawal: DepositsAndSavingAccounts?,
    accountTopUp: DepositsAndSavingAccounts?,
): Boolean {
    // Worked cases: USD to TJS differs, but withdrawal is not TJS and top-up is TJS, so the result
    // is true. TJS to USD fails because withdrawal is TJS, and USD to EUR fails because top-up is
    // not TJS. Equal currencies, including both accounts null, return true. A null withdrawal
    // account with a TJS top-up account also returns true.
    if (accountWithdrawal?.currency != accountTopUp?.currency && (accountWithdrawal?.currency == Currency.TJS.name || accountTopUp?.currency != Currency.TJS.name)) {
        return false
    }
    return true
}
