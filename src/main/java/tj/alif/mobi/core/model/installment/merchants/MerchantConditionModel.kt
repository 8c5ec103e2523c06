/*
 * Response envelope of a code, a message and an optional merchant-conditions payload.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantConditionModel(
	val code: Int,
	val message: String,
	val payload: MerchantConditionPayload?
)
