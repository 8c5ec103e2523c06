/*
 * Wraps a nullable list of cashback categories whose entries may themselves be null.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

@Keep
data class Cashback(
    val cashBackCategories: List<CashBackCategory?>?
)
