/*
 * Builds the body of the deposit top-up screen from state objects it is given. When the account
 * detail state carries an error, only that message is shown; otherwise it lays out an account
 * card, an amount field, a wallet-or-card picker, an optional payment summary and a forward
 * button. Nothing here changes state directly: user input goes to TopUpOneAccountViewModel through
 * small handler objects, and the forward button passes the collected values to
 * ConfirmPaymentSheetAction along with the bottom-sheet opener and the keyboard and focus
 * controllers. Because it is a composable function type over PaddingValues, an instance can be
 * passed wherever such a content lambda is expected.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.topuponeaccount

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.deposits.R
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.TopUpOneAccountViewModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.ConfirmPaymentState
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.TopUpOneAccountState
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.data.utils.PaymentMethodTypes
import tj.alif.paymentmethods.presentation.components.PaymentInfoBlock
import tj.alif.paymentmethods.presentation.components.PaymentMethods

/**
 * Both accountDetailState and uiState have the same type. The error check and the account card
 * read the first, while the amount, selected method, currency match and button gating read the
 * second.
 */
class TopUpOneAccountBody(
    private val accountDetailState: TopUpOneAccountState,
    private val uiState: TopUpOneAccountState,
    private val confirmPaymentState: ConfirmPaymentState,
    private val addCardClicked: () -> Unit,
    private val account: DepositsAndAccountsDetailPayload?,
    private val topUpOneAccountViewModel: TopUpOneAccountViewModel,
    private val paymentInfoBlockData: PaymentInfoBlockData,
    private val context: Context,
    private val openBottomSheet: () -> Job,
    private val keyboardController: SoftwareKeyboardController,
    private val focusManager: FocusManager
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {


        // An error replaces the whole form, so none of the input handlers are composed while it is
        // set.
        if (accountDetailState.error.isNotNullOrEmpty()) {
            // This branch pads by a fixed 16.dp and ignores paddingValues, unlike the form branch.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(), contentAlignment = Alignment.Center
            ) {
                Text(
                    text = accountDetailState.error.toString(),
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
            }
        } else {
            // Box stacks its children, so the column and the bottom-aligned button box below share
            // this area, and the button draws over the lower part of the column.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Card(
                        modifier = Modifier.padding(top = 20.dp),
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = AlifTheme.colors.surface400,
                        elevation = 0.dp
                    ) {
                        // AccountDetailContent is constructed and then invoked at once to emit its
                        // content inside the card.
                        AccountDetailContent(accountDetailState, account)()
                    }
                      Spacer(modifier = Modifier.padding(top = 24.dp))

                    // The field is read-only while a payment confirmation is loading, so the
                    // amount cannot change during the request. With no selected method, the
                    // currency label falls back to "tjs".
                    InputPrimarySum(
                        textValue = uiState.amountField,
                        textChanged = AmountTextChangedHandler(topUpOneAccountViewModel),
                        sumResponseData = uiState.amountFieldLimitsStatus,
                        clearTextClicked = ClearAmountHandler(topUpOneAccountViewModel),
                        label = stringResource(id = R.string.amount_title),
                        currency = uiState.selectedPaymentMethod?.currencyCode
                            ?: "tjs",
                        inputFocused = EmptyBooleanHandler,
                        readOnly = confirmPaymentState.isLoading
                    )

                    Spacer(modifier = Modifier.padding(top = 10.dp))

                    // Only the wallet and card method types are offered, and the selection handler
                    // receives confirmPaymentState as well as the view model.
                    PaymentMethods(
                        includedPaymentMethods = listOf(PaymentMethodTypes.wallet.name,
                            PaymentMethodTypes.card.name),
                        selectedMethod = PaymentMethodSelectedHandler(
                            confirmPaymentState,
                            topUpOneAccountViewModel
                        ),
                        addCardClicked = addCardClicked
                    )
                    Spacer(modifier = Modifier.padding(top = 15.dp))
                    // The summary appears only when a method is selected and currenciesMatched is
                    // exactly true; a null match flag hides it just as false does.
                    uiState.selectedPaymentMethod?.let {
                        if (uiState.currenciesMatched == true) {
                            // The destination is built here with blank identifiers, and only the
                            // account's currency, the deposit account type and the CBS gate are
                            // filled in.
                            PaymentInfoBlock(
                                totalAmount = uiState.amountField.amountToDouble(),
                                sourceAccount = uiState.selectedPaymentMethod,
                                destinationAccount = PaymentMethodProps(
                                    "",
                                    "",
                                    "",
                                    "",
                                    account?.currency.toString(),
                                    false,
                                    false,
                                    AccountType.DEPOSIT.value,
                                    "",
                                    Gate.CBS.type,
                                    null
                                ),
                                operationType = OperationType.PAYMENT.value
                            )
                        }
                    }
                }

                // Padded and centred at the bottom of the outer box, so the button stays anchored
                // however tall the column grows.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(16.dp)
                        .align(Alignment.BottomCenter)
                ) {

                    // Enabled only when all four checks pass. For example, "0.5" fails the 1.0
                    // minimum, and an empty field fails the length check before any parsing
                    // because && short-circuits. A null currenciesMatched, or a limits status
                    // equal to the isError name, also disables the button.
                    DefaultButton(

                        text = stringResource(R.string.forward),
                        enabled = uiState.currenciesMatched == true && uiState.amountField.length > 0 && uiState.amountField.amountToDouble() >= 1.0 && uiState.amountFieldLimitsStatus.status != InputStatus.isError.name,
                        onClick = ConfirmPaymentSheetAction(
                            topUpOneAccountViewModel,
                            paymentInfoBlockData,
                            uiState,
                            account,
                            context,
                            openBottomSheet,
                            keyboardController,
                            focusManager
                        )
                    )
                }
            }
        }
    }
}
