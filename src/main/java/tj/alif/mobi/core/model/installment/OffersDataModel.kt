/*
 * Wraps an offers response: status code, message and an optional payload.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class OffersDataModel (
    val code : Int,
    val message : String,
    val payload : OffersDataPayload?)
