/*
 * Holds a region id and name, either of which may be null.
 */
package tj.alif.mobi.core.model.cashback

import androidx.annotation.Keep

@Keep
data class CashBackRegionsFilter(
    val regionID: Int?,
    val regionName: String?
)
