/*
 * Pairs a numeric code and message with a payload that may be null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class BalanceCardByPanModel(
    val code: Int,
    val message : String,
    val payload: BalanceCardByPanPayLoad?,
){

}
