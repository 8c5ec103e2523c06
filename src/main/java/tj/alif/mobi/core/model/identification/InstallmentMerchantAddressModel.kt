/*
 * Pairs a numeric code and message with a nullable merchant address payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentMerchantAddressModel(
    val code: Int,
    val message: String,
    val payload: InstallmentMerchantAddressPayload?,
)
