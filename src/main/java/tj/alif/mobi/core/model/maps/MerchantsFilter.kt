/*
 * Pairs a merchant category id with its name for filtering; either may be null.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MerchantsFilter(
    val categoryID: Int?,
    val categoryName: String?
)
