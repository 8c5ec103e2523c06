/*
 * Describes one ATM with position, cash, cassettes, status flags and schedule; every field is
 * nullable, so JSON null is accepted anywhere.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at compile time; Keep stops code shrinking from
 * removing it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Atm(
    val address: String?,
    val atmID: Int?,
    val availableCash: Int?,
    val cassettes: List<Cassette>?,
    val connected: Boolean?,
    val countryID: Int?,
    val id: Int?,
    val landmark: String?,
    val latitude: Double?,
    val longitude: Double?,
    val number: Int?,
    val opened: Boolean?,
    val distance: Int?,
    val schedule: Schedule?,
    val totalCash: Int?
)
