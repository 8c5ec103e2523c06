/*
 * Holds the initial and actual tips amounts, which Moshi reads from snake_case JSON keys.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class TipsLimit(
    @Json(name = "initial_tips_amount")
    val initialTipsAmount: Float,
    @Json(name = "actual_tips_amount")
    val actualTipsAmount: Float
)
