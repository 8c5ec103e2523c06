/*
 * Lays out the deposit top-up form: an account number field, a description field, an amount field,
 * a payment method picker, an optional payment summary and a forward button. Every user action
 * goes through a callback built from eventDispatcher and the passed-in states, so input leaves as
 * TopUpAccountsHomeIntent values. The displayed values come back in through uiState,
 * checkAccountState and confirmPaymentState. Both the summary and the enabled state of the button
 * depend on checkAccountState holding a response, so the account check has to finish before the
 * user can go forward.
 */
package tj.alif.mobi.alifservices.presentation.screens.deposits.topupaccount

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import tj.alif.mobi.alifservices.presentation.model.AccountListState
import tj.alif.mobi.alifservices.presentation.model.CheckAccountState
import tj.alif.mobi.alifservices.presentation.model.ConfirmPaymentState
import tj.alif.mobi.alifservices.presentation.model.TopUpAccountsState
import tj.alif.mobi.alifservices.presentation.model.intent.TopUpAccountsHomeIntent
import tj.alif.mobi.core.common.extensions.amountToDouble
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.text_fields.InputPrimary
import tj.alif.mobi.core.ui.components.text_fields.InputPrimarySum
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.feature.tj.alifservices.R
import tj.alif.paymentmethods.data.utils.PaymentInfoBlockData
import tj.alif.paymentmethods.data.utils.PaymentMethodTypes
import tj.alif.paymentmethods.presentation.components.PaymentInfoBlock
import tj.alif.paymentmethods.presentation.components.PaymentMethods

/**
 * Stateless: it keeps no remembered state and redraws from the given states. Context,
 * openBottomSheet, keyboardController and focusManager are only passed on to the click handlers.
 */
@Composable
internal fun TopUpAccountsScreenContent(
    uiState: TopUpAccountsState,
    checkAccountState: CheckAccountState,
    accountField: ProviderFields?,
    confirmPaymentState: ConfirmPaymentState,
    eventDispatcher: (TopUpAccountsHomeIntent) -> Unit,
    descriptionField: ProviderFields?,
    repeatSourceAccountId: String,
    addCardClicked: () -> Unit,
    keyboardController: SoftwareKeyboardController?,
    accountListState: AccountListState,
    openBottomSheet: () -> Job,
    context: Context,
    paymentInfoBlockData: PaymentInfoBlockData,
    focusManager: FocusManager
) {
    // The Box pins the button to the bottom with align, while the Column of inputs starts at the
    // top-left. Both sit inside the same 16 dp padding.
    Box(modifier = Modifier
        .padding(16.dp)
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Account number input. Its label falls back to an empty string when accountField is
            // null, and the keyboard is numeric. The status line under it comes from
            // checkAccountStatusResponse. The handler for the trailing list icon gets the keyboard
            // controller, the account list state and openBottomSheet.
            InputPrimary(
                label = accountField?.title ?: "",
                textValue = uiState.accountNumberField,
                textChanged = AccountFieldChangedHandler(eventDispatcher),
                endIconClicked = AccountButtonClick(
                    confirmPaymentState,
                    uiState,
                    eventDispatcher,
                    keyboardController,
                    accountListState,
                    openBottomSheet,
                    context
                ),
                trailingIcon = R.drawable.ic_show_list_burger,
                responseData = uiState.checkAccountStatusResponse,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
            )
            Spacer(modifier = Modifier.padding(top = 10.dp))
            // The description input always gets a fresh InputResponseData, so no check result from
            // the state is shown under it.
            InputPrimary(
                label = descriptionField?.title ?: "",
                textValue = uiState.descriptionField,
                textChanged = DescriptionFieldChangedHandler(eventDispatcher),
                endIconClicked = ClearDescriptionAction(confirmPaymentState, eventDispatcher),
                responseData = InputResponseData(),
            )
            Spacer(modifier = Modifier.padding(top = 10.dp))
            // Amount input. Its limit status drives both the status shown here and one of the
            // button checks below. The currency label follows the selected payment method and
            // shows tjs while no method is selected. The handler passed as inputFocused receives
            // uiState together with eventDispatcher.
            InputPrimarySum(
                textValue = uiState.amountField,
                textChanged = AmountFieldChangedHandler(eventDispatcher),
                sumResponseData = uiState.amountFieldLimitsStatus,
                clearTextClicked = ClearAmountFieldWhenIdle(
                    confirmPaymentState, eventDispatcher
                ),
                label = stringResource(R.string.amount_title),
                currency = uiState.selectedPaymentMethod?.currencyCode ?: "tjs",
                inputFocused = CheckAccountOnInputValid(uiState, eventDispatcher),
            )
            Spacer(modifier = Modifier.padding(top = 10.dp))
            // Only wallet and card methods are offered, and repeatSourceAccountId is passed as the
            // default method id.
            PaymentMethods(
                includedPaymentMethods = listOf(PaymentMethodTypes.wallet.name, PaymentMethodTypes.card.name),
                defaultMethodId = repeatSourceAccountId,
                selectedMethod = SelectPaymentMethodWithLimit(confirmPaymentState, eventDispatcher),
                addCardClicked = addCardClicked
            )
            Spacer(modifier = Modifier.padding(top = 15.dp))
            // The summary needs both a check response and a selected method, because its
            // destination currency and its source account come from them.
            if (checkAccountState.checkAccountResponse != null && uiState.selectedPaymentMethod != null) {
                // The destination carries only the checked account's currency, with an empty id,
                // name and balance, a deposit operation and the CBS gate.
                PaymentInfoBlock(
                    totalAmount = uiState.amountField.amountToDouble(),
                    sourceAccount = uiState.selectedPaymentMethod,
                    destinationAccount = PaymentMethodProps(
                        accountId = "",
                        accountName = "",
                        balance = "",
                        currencyCode = checkAccountState.checkAccountResponse?.currency.toString(),
                        isDefault = false,
                        operation = "deposit",
                        gate = Gate.CBS.type,
                    ),
                    operationType = OperationType.PAYMENT.value,
                )
            }
        }
        // The button is enabled only when every condition below passes. The when returns false at
        // the first condition that fails.
        DefaultButton(
            text = stringResource(R.string.forward),
            modifier = Modifier.align(Alignment.BottomCenter),
            enabled = when {
                // A null currenciesMatched counts as not matched, so the button stays disabled
                // until it is explicitly true.
                uiState.currenciesMatched != true -> false
                checkAccountState.checkAccountResponse == null -> false
                uiState.accountNumberField.text.isEmpty() -> false
                uiState.amountField.isEmpty() -> false
                // This is written as a negation, so an amount that fails every comparison, such as
                // NaN, also disables the button. For example, an amount that converts to 0.5
                // disables it, while 1.0 passes.
                !(uiState.amountField.amountToDouble() >= 1.0) -> false
                // The limit status is a string, so it is compared against the enum constant's
                // name.
                uiState.amountFieldLimitsStatus.status == InputStatus.isError.name -> false
                else -> true
            },
            onClick = ShowConfirmPaymentSheet(
                eventDispatcher = eventDispatcher,
                uiState = uiState,
                checkAccountState = checkAccountState,
                paymentInfoBlockData = paymentInfoBlockData,
                context = context,
                openBottomSheet = openBottomSheet,
                keyboardController = keyboardController, focusManager = focusManager
            )
        )
    }
}
