/*
 * Holds one condition parsed by Moshi; two snake_case JSON keys map onto camelCase fields via
 * @Json.
 */
package tj.alif.mobi.core.model.bml

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class BmlCondition(
    val id: Int,
    val duration: Int,
    val commission: Int,
    val discount: Int,
    val prepayment: Int,
    @Json(name = "duration_type") val durationType: String,
    @Json(name = "condition_type") val conditionType: String,

    )
