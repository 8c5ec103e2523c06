/*
 * Describes one service point for the map, with its location, contacts and two ScheduleService
 * hour sets.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and has no default, so absent keys parse as null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ServicePoint(
    val countryId: Int?,
    val cityId: Int?,
    val orderId: Int?,
    val name: String?,
    val address: String?,
    val landmark: String?,
    val services: String?,
    val distance: Int?,
    val schedule: ScheduleService?,
    val cashDeskSchedule: ScheduleService?,
    val contactPhones: List<String>?,
    val isOpen: Boolean?,
    val coordinates: Coordinates?,
    val id: Int?
)
