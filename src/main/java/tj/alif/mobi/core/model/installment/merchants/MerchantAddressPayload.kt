/*
 * Wraps a nullable list of merchant addresses in its data property.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantAddressPayload(
    val data: List<MerchantAddress>?
)
