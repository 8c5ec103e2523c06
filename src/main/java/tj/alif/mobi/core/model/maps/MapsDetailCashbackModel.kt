/*
 * Holds a response code, a message and an optional CashBacks payload.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class MapsDetailCashbackModel (
    val code : Int?,
    val message : String?,
    val payload : CashBacks? = null,
)
