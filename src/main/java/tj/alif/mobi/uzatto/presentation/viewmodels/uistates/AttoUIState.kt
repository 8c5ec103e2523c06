/*
 * Holds an immutable snapshot of card-payment screen state, including modal flags and error text.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentMethodPayload

/**
 * Defaults leave pay disabled and index 0 selected; nothing checks selectedCardIndex against
 * cards.
 */
data class AttoUIState (
    val loading: Boolean = false,
    val infoModalCard: Boolean = false,
    val infoQR: AttoInfoQRPayload? = null,
    val errorText: Int = 0,
    val enablePay: Boolean = false,
    val cards: List<CardData> = listOf(),
    val paymentMethods: PaymentMethodPayload? = null,
    val selectedCardIndex: Int = 0,
    val confirmModalCard: Boolean = false
)
