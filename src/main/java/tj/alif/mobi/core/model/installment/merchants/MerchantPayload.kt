/*
 * One page of merchants: a list that may be null, plus required paging metadata.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantPayload(
	val data: List<Merchant>?,
	val meta: MerchantMeta
)
