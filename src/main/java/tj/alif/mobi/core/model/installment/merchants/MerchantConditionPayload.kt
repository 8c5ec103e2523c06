/*
 * Wraps the non-null list of Conditions carried inside a merchant-conditions response.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantConditionPayload(
	val data: List<Conditions>
)
