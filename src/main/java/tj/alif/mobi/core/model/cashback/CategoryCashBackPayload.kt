/*
 * Groups cashback category details with optional region and filter lists, both nullable.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class CategoryCashBackPayload(
    val cashBackCategories: List<CashBackDetailData>,
    val regions: List<CashBackRegionsFilter>?,
    val filters: List<CashBackRegionsFilter>?
)
