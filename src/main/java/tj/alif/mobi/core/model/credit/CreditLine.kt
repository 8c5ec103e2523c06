/*
 * Holds a credit line decoded by Moshi: credits may be null, while one_days is declared as a
 * non-null list.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CreditLine(
    @Json(name = "number") val number: String,
    @Json(name = "express_limit") val expressLimit: Float,
    @Json(name = "actual_express_limit") val actualExpressLimit: Float,
    @Json(name = "credits") val credits: List<ActiveCredit>?,
    @Json(name = "one_days") val oneDays: List<OneDayCredits>
)
