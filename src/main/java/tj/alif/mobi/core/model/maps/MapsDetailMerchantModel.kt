/*
 * Holds a response code, a message and an optional Merchant payload.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class MapsDetailMerchantModel (
    val code : Int?,
    val message : String?,
    val payload: Merchant? = null,
)
