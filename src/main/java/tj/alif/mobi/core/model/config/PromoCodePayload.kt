/*
 * Mutable data class whose three fields are all nullable and have no defaults.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class PromoCodePayload(
    var promocode       : String?,
    var usedPromocode   : Int?,
    var description     : String?
)
