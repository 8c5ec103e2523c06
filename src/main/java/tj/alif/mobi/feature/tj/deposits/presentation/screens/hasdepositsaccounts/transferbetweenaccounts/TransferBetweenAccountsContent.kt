/*
 * Renders the form for moving money between two of the user's accounts inside a padded, full-size
 * box. While loading it shows a centered spinner, and on an error it shows centered error text.
 * Otherwise it shows withdrawal and top-up account choosers, an amount field and, when the
 * currencies match, a payment summary, with a bottom-pinned "forward" button. Every user action is
 * built as an action object that receives eventDispatcher, and some also receive openBottomSheet,
 * keyboardController, uiState or context. All data comes from uiState, and the only state kept
 * locally is the scroll position.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.transferbetweenaccounts

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.components.hasaccountitems.AccountChooserItem
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.intents.TransferBetweenAccountsIntent
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TransferBetweenAccountsState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.presentation.components.PaymentInfoBlock

@Composable
internal fun TransferBetweenAccountsContent(
    paddingValues: PaddingValues,
    uiState: TransferBetweenAccountsState,
    eventDispatcher: (TransferBetweenAccountsIntent) -> Unit,
    openBottomSheet: () -> Job,
    keyboardController: SoftwareKeyboardController?,
    paymentInfoBlockData: PaymentInfoBlockData,
    context: Context,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues)
    ) {
        // Loading takes priority over an error. An error shows only when it is non-null and
        // non-empty. If neither applies and depositAccountList is null, the box stays empty.
        if (uiState.isLoading) {
            AlifBasicProgressBar(
                modifier = Modifier
                    .align(Alignment.Center)
            )
        } else if (!uiState.error.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = uiState.error,
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.subtitle2
            )
        } else uiState.depositAccountList?.let {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .background(AlifTheme.colors.background)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 70.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.deposits_between_accounts_withdrawal_account),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.padding(top = 12.dp))
                    // The !! throws if the account list is loaded but no withdrawal account is
                    // set, so the state must fill both accounts whenever depositAccountList is
                    // non-null.
                    val accountWithdrawal = uiState.accountWithdrawal!!
                    AccountChooserItem(
                        item = accountWithdrawal,
                        onItemClick = OpenWithdrawalSheetAction(eventDispatcher, openBottomSheet, keyboardController)
                    )
                    Spacer(modifier = Modifier.padding(top = 24.dp))
                    Text(
                        text = stringResource(R.string.deposits_between_accounts_topup_account),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.body2
                    )
                    Spacer(modifier = Modifier.padding(top = 12.dp))
                    // The same non-null requirement applies to the top-up account.
                    val accountTopUp = uiState.accountTopUp!!
                    AccountChooserItem(
                        item = accountTopUp,
                        onItemClick = OpenTopUpSheetAction(eventDispatcher, openBottomSheet, keyboardController)
                    )
                    Spacer(modifier = Modifier.padding(top = 24.dp))
                    // The amount is held as text in uiState.amount, and every edit goes through
                    // the action object rather than local state. The field's currency label comes
                    // from the withdrawal account.
                    InputPrimarySum(
                        textValue = uiState.amount,
                        textChanged = AmountTextChangedAction(eventDispatcher, uiState, keyboardController, openBottomSheet),
                        sumResponseData = if (uiState.amount.isNotEmpty()) uiState.amountFieldLimitsStatus else InputResponseData(),
                        clearTextClicked = ClearAmountAction(eventDispatcher),
                        label = stringResource(R.string.amount_title),
                        currency = accountWithdrawal.currency,
                        inputFocused = NoOpBooleanAction
                    )
                    Spacer(modifier = Modifier.padding(top = 24.dp))
                    // The summary is shown only when currenciesMatchChecker accepts the pair,
                    // which is the same check that gates the button.
                    if (currenciesMatchChecker(uiState.accountWithdrawal, uiState.accountTopUp)) {
                        // totalAmount is the typed text converted by amountToDouble, so the
                        // summary follows each keystroke.
                        PaymentInfoBlock(
                            totalAmount = uiState.amount.amountToDouble(),
                            sourceAccount = uiState.accountWithdrawal.toPaymentMethod(),
                            destinationAccount = uiState.accountTopUp.toPaymentMethod(),
                            operationType = OperationType.TRANSFER.value,
                        )
                        Spacer(modifier = Modifier.padding(bottom = 15.dp))
                    }
                }
            }
            // This box is declared after the column, so it draws on top of it and sits at the
            // bottom center of the outer box.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                DefaultButton(
                    text = stringResource(R.string.forward),
                    enabled = !uiState.openNeedSecondAccountSheet &&
                            currenciesMatchChecker(
                                uiState.accountWithdrawal,
                                uiState.accountTopUp
                            ) &&
                            uiState.amount.isNotEmpty() &&
                            uiState.amount.amountToDouble() >= 1 &&
                            uiState.accountWithdrawal != uiState.accountTopUp &&
                            uiState.amountFieldLimitsStatus.status != InputStatus.isError.name,
                    onClick = ConfirmPaymentSheetAction(eventDispatcher, paymentInfoBlockData, uiState, context, openBottomSheet, keyboardController),
                )
            }
        }
    }
}
