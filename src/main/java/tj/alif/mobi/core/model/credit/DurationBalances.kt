/*
 * Holds balances for one duration, mapped by Moshi from the JSON keys named in the annotations;
 * the amounts are whole Int values.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class DurationBalances(
    @Json(name = "duration") val duration: Int,
    @Json(name = "durationType") val durationType: String,
    @Json(name = "initialAmount") val initialAmount: Int,
    @Json(name = "remainingAmount") val remainingAmount: Int
)
