/*
 * Holds the state of a subway payment screen as one immutable value: station and line, amount,
 * cards and chosen payment method, QR order data, and loading, error, pay-enable and navigation
 * flags.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * The no-argument constructor gives a blank state with selectedCardIndex 0 even while cards is
 * empty; changes go through copy, replacing only the named fields.
 */
data class SubwayPayUIState(
    val loading: Boolean = false,
    val station: String ="",
    val stationId: String="",
    val sum: String ="",
    val selectedPaymentMethod: PaymentMethodData?=null,
    val selectedCardIndex: Int =0,
    val cards: List<PaymentMethodData> = emptyList(),
    val sourceAccount: String = "",
    val accountType: String = "",
    val gate: String = "",
    val errorText: String = "",
    val enablePay: Boolean = false,

    val qr:String ="",
    val expireDuration: Int =0,
    val orderId : String = "",
    val color : String = "",
    val navigateToQrScreen : Boolean = false,
    val subwayLineName: String ="",
    val lineId: String ="",

    val cardLoading : Boolean = false
)
