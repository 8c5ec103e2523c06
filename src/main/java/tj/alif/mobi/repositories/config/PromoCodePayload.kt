/*
 * Three nullable mutable fields, all required at construction, with no defaults.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class PromoCodePayload(
        var promocode: String?,
        var usedPromocode: Int?,
        var description: String?
)
