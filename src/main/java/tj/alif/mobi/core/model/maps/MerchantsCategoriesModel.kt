/*
 * Wraps a category response in a status code, a message and a possibly null list of filters.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MerchantsCategoriesModel(
    val code: Int?,
    val message: String?,
    val payload: List<MerchantsFilter>?
)
