/*
 * Holds one goods entry read from JSON by Moshi, which maps snake_case keys to the properties;
 * @Keep preserves the class from shrinking.
 */
package tj.alif.mobi.core.model.salom.integrationabs

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class GoodsAbsModel(
    val category: String,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "currency_code")
    val currencyCode: String,
    val id: Int,
    val name: String,
    val price: Double,
    val quantity: Int
)
