/*
 * Paging metadata that holds only the last page number of a merchant listing.
 */
package tj.alif.mobi.core.model.installment.merchants

import androidx.annotation.Keep

@Keep
data class MerchantMeta(
	val last_page: Int
)
