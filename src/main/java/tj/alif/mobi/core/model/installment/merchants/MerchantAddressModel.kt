/*
 * Response wrapper holding a numeric code, a non-null message and an optional address payload.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantAddressModel(
    val code: Int,
    val message: String ,
    val payload: MerchantAddressPayload?
)
