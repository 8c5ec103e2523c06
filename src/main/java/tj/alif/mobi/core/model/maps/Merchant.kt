/*
 * Describes one merchant point: its location, hours, QR codes, category and payment flags, with
 * every field nullable.
 */
package tj.alif.mobi.core.model.maps

import androidx.annotation.Keep

/**
 * Coordinates come as strings, so map code must parse latitude and longitude before it can use
 * them.
 */
@Keep
data class Merchant(
    val QR: List<QR>?,
    val acquiring: Boolean?,
    val address: String?,
    val categoryID: String?,
    val countryId: Int?,
    val districtId: Int?,
    val hours: Hours?,
    val id: Int?,
    val latitude: String?,
    val longitude: String?,
    val mcc: Int?,
    val merchantCategory: String?,
    val name: String?,
    val phone: String?,
    val distance: Int?,
    val regionId: Int?,
    val salom: Boolean?,
    val salom_mobi: Boolean?,
    val storeid: String?,
    val subRegionId: Int?
)
