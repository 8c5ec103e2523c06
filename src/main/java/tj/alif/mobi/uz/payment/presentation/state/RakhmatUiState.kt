/*
 * Holds, as one immutable value, what a payment screen shows: loading flags, error texts, the
 * payment methods and the selected one, the amount, invoice and order identifiers, and a result
 * type.
 */
package tj.alif.mobi.uz.payment.presentation.state

import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType

/**
 * Every field has a default, so the no-argument constructor gives a starting state with paying
 * disabled and no methods loaded; updates are made with copy().
 */
data class RakhmatUiState(
    val loading: Boolean = false,
    val errorMessage: String = "",
    val errorText: String = "",
    val enablePay: Boolean = false,
    val paymentMethods: List<PaymentMethodData>? = null,
    val selectedCardIndex: Int = 0,
    val selectedPaymentMethod: PaymentMethodData? = null,
    val amount: String = "",
    val invoiceInfo: InvoiceQRPaymentPayload? = null,
    val errorDialog: String = "",
    val invoiceId: String = "",
    val orderId: String = "",
    val cardsLoading: Boolean = false,
    val openSuccesPage: Boolean = false,
    val type: PaymentResultType = PaymentResultType.SUCCESS
)
