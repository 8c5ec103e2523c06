/*
 * Describes a credit limit read from JSON by Moshi: whole-number initial and remaining amounts, a
 * freeze type, a has-limit flag and three nullable lists of duration balances.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class LimitsService(
    @Json(name = "limitId") val limitId: String,
    @Json(name = "initialAmount") val initialAmount: Int,
    @Json(name = "remainingAmount") val remainingAmount: Int,
    @Json(name ="freezeType") val freezeType: String,
    @Json(name = "hasLimit") val hasLimit: Boolean,
    @Json(name = "durationSlide") val durationSlide: List<DurationBalances>?,
    @Json(name = "durationList") val durationList: List<DurationBalances>?,
    @Json(name = "durationBalances") val durationBalances: List<DurationBalances>?,
)
