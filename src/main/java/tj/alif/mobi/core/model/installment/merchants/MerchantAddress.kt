/*
 * Immutable record of a merchant address entry, where every field may be null.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantAddress(
    val id: Int?,
    val name: String?,
    val phone: String?,
    val address: String?
)
