/*
 * Bundles what the success screen shows after a payment into one immutable value. Every field has
 * a default, so callers set only the fields they know and can derive variants with copy.
 */
package tj.alif.mobi.uz.payment.presentation.screens.successpage

import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.R

/**
 * monthID holds a string resource id, not a month number, and defaults to R.string.september;
 * transactionId defaults to 0L.
 */
data class SuccessPageArgs(
    val amount: String = "",
    val amountToDisplay: String = "",
    val description: String = "",
    val date: String = "",
    val provider: ProvidersPayload? = null,
    val type: PaymentResultType = PaymentResultType.EMPTY,
    val account: String = "",
    val monthID: Int = R.string.september,
    val currentDay: String = "",
    val time: String = "",
    val addToFav: Boolean = false,
    val selectedPrefix: String = "",
    val transactionId: Long = 0L,
    val isRandomCashBackEnable: Boolean = false
)
