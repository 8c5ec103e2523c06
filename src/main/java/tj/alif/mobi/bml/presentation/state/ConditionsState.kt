/*
 * Holds one immutable snapshot of a payment conditions screen's data and flags.
 */
package tj.alif.mobi.bml.presentation.state

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

/**
 * Every field has a default, so ConditionsState() is a valid starting state, and changes are made
 * with copy().
 */
data class ConditionsState(
    val noBillingPayload: NoBillingPayload? = null,
    val amount: String = "",
    val paymentMethod: CardData? = null,
    val paymentConfirmData: PaymentConfirmModel? = null,
    val enablePay: Boolean = false,
    val error: String = "",
    val storeId: String = "",
    val loading: Boolean = false
)
