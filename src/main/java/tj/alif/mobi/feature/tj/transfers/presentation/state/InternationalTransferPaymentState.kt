/*
 * Holds the international transfer payment screen state as one data class whose defaults describe
 * the starting screen: not loading, empty amount text, no payment method, limit or navigation
 * model chosen, and the amount and card inputs disabled.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.state

import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavModel

/**
 * Every property has a default, so a no-argument call gives the start state. Updates go through
 * copy(), but sourceCurrency is a var and can also change in place. Currencies start as RUB to TJS
 * codes.
 */
data class InternationalTransferPaymentState(
    val loading: Boolean = false,
    val paymentMethods: List<PaymentMethodProps>? = null,
    val methodsName: List<String> = emptyList(),
    val amount: String = "",
    val selectedPaymentMethod: PaymentMethodProps? = null,
    val model: InternationalTransferNavModel? = null,
    val amountEnabled: Boolean = false,
    val showCurrencyBottomSheet: Boolean = false,
    val currenciesBottomSheet: List<Currencies>? = null,
    val limits: List<TransactionLimit>? = null,
    val selectedLimit: TransactionLimit? = null,
    var sourceCurrency: String = Currency.RUB.code,
    val destCurrency: String = Currency.TJS.code,
    val cardEnabled: Boolean = false,
    val sumInputResponseData: InputResponseData = InputResponseData(),
    val currencyChanged: Boolean = false,
)
