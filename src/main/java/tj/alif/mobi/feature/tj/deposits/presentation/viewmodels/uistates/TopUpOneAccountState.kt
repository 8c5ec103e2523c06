/*
 * Holds the state of a screen for topping up one account: loading, error and empty flags, the
 * chosen deposit and payment method with its limits, the typed amount and its limit check,
 * confirmation data, and two flags that open bottom sheets.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.deposits.ConfirmPaymentUiModel
import tj.alif.mobi.core.model.deposits.DepositsAndAccountsDetailPayload
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

/**
 * The error field defaults to an empty string rather than null, so a null check alone does not
 * show whether an error is set; amountFieldLimitsStatus is the only var field, and all others
 * change only through copy.
 */
data class TopUpOneAccountState(
    val isLoading: Boolean = false,
    val error: String? = "",
    val isEmpty: Boolean = false,
    val depositDetailPayload: DepositsAndAccountsDetailPayload? = null,
    val selectedPaymentMethod: PaymentMethodProps? = null,
    val selectedMethodLimits: TransactionLimit? = null,
    var amountFieldLimitsStatus: InputResponseData = InputResponseData(),
    val amountField: String = "",
    val paymentInfoData: ConfirmPaymentUiModel? = null,
    val currenciesMatched: Boolean? = null,
    val openConfirmPaymentSheet: Boolean = false,
    val openCurrenciesDoNotMatchSheet: Boolean = false
)
