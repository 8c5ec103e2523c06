/*
 * Immutable pay-screen state: loading flags, info and pay QR payloads, cards and payment methods
 * with the current choice, error texts, an order id and a receipt-opening flag.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * selectedCardIndex starts at 0 while cards is still empty, so indexing with it is valid only
 * after cards load.
 */
data class PayBusUIState(
    val loading: Boolean = false,
    val infoQR: AttoInfoQRPayload? = null,
    val errorText: String = "",
    val enablePay: Boolean = false,
    val cards: List<CardData> = listOf(),
    val paymentMethods: List<PaymentMethodData>? = null,
    val selectedCardIndex: Int = 0,
    val selectedPaymentMethod: PaymentMethodData? = null,
    val attoPayQR: AttoPayQRPayload? = null,
    val errorMessage: String = "",
    val orderId: String = "",
    val cardLoading: Boolean = false,
    val openReceiptScreen: Boolean = false
)
