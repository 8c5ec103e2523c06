/*
 * Groups a nullable list of CashBacks under one category id and name.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class CashBackCategory(
    val cashBacks: List<CashBacks>?,
    val categoryID: Int?,
    val categoryName: String?
)
