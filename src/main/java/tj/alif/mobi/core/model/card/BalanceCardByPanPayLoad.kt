/*
 * Card token, PAN, Long balance and currency; every field has a default, so none must be passed.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class BalanceCardByPanPayLoad(
    val cardToken : String = "",
    val cardPan : String = "",
    val balance : Long = 0,
    val currency: String = "",
)
