/*
 * Describes one merchant address, where every field, even the id, may be null.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentMerchantAddress(
    val id: Int?,
    val name: String?,
    val phone: String?,
    val address: String?,
)
