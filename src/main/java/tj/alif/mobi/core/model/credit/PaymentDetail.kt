/*
 * Links a credit, read from the JSON key number, to an amount and a list of goods as strings.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PaymentDetail(
    @Json(name = "number") val creditNumber: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "goods") val goods: List<String>,
)
