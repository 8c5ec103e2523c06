/*
 * Moshi-mapped status record: snake_case JSON keys bind through @Json names, the rest by property
 * name, and every field is nullable.
 */
package tj.alif.mobi.core.model.salom

import com.squareup.moshi.Json

data class SalomStatus(
    @Json(name = "application_id")
    val applicationId: Int?,
    @Json(name = "application_status")
    val applicationStatus: String?,
    @Json(name = "status_id")
    val statusId: Int?,
    val clientStatus: String?,
    val overdue: Boolean?,
    val limit: Double?,
    val msg: String?,
    @Json(name = "is_available")
    val isAvailable: Boolean?,
    @Json(name = "client_id")
    val clientId: Int?,
    val isActive: Boolean?,
)
