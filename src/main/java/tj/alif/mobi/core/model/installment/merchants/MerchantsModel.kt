/*
 * Response envelope of a code, a message and a nullable page of merchants.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantsModel(
	val code: Int,
	val message: String,
	val payload: MerchantPayload?
)
