/*
 * Holds the values that a payment result screen displays, with empty or default values so that any
 * field can be left out.
 */
package tj.alif.mobi.showqr.presentation.screens.result

import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.showqr.R

data class BmlPayResultArgs(
    val amount: String = "",
    val description: String = "",
    val date: String = "",
    val type: PaymentResultType = PaymentResultType.EMPTY,
    val account: String = "",
    val monthID: Int = R.string.september,
    val currentDay: String = "",
    val time: String = "",
    val addToFav: Boolean = false,
)
