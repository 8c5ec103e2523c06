/*
 * Wraps the card balance reply: a code, a non-null message and a Balance payload.
 */
package tj.alif.mobi.repositories.card

import androidx.annotation.Keep

@Keep
data class CardBalanceModel(var code: Int, var message: String, var payload: Balance)
