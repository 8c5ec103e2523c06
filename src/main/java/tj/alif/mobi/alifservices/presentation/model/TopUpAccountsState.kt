/*
 * Holds the immutable state of a top-up form: the entered amount, description and account number,
 * the chosen payment method and its limits, input check responses, confirmation data and flags for
 * three sheets.
 */
package tj.alif.mobi.alifservices.presentation.model

import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * Every field has a default, so a no-argument instance is the empty starting state, and updates
 * come from copy; currenciesMatched starts as null, which is distinct from false.
 */
data class TopUpAccountsState(
    val amountFieldLimitsStatus: InputResponseData = InputResponseData(),
    val checkAccountStatusResponse: InputResponseData = InputResponseData(),
    val selectedPaymentMethod: PaymentMethodProps? = null,
    val selectedMethodLimits: TransactionLimit? = null,
    val paymentInfoData: ConfirmPaymentUiModel? = null,
    val amountField: String = "",
    val descriptionField: TextFieldValue = TextFieldValue(),
    val accountNumberField: TextFieldValue = TextFieldValue(),
    val openAccountsListSheet: Boolean = false,
    val openConfirmPaymentSheet: Boolean = false,
    val openCurrenciesDoNotMatchSheet: Boolean = false,
    val currenciesMatched: Boolean? = null

)
