/*
 * Bundles several reference lists and a relative contact count; every field is nullable, so an
 * absent key decodes as null.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallmentRegionsPayload(
    val regions: List<Region>?,
    @Json(name = "client_statuses") val clientStatuses: List<ClientStatus>?,
    @Json(name = "marital_statuses") val maritalStatus: List<QuestionsPayload>?,
    @Json(name = "phone_contacts") val phoneContacts: List<QuestionsPayload>?,
    @Json(name = "activity_areas") val activityAreas: List<QuestionsPayload>?,
    val languages: List<QuestionsPayload>?,
    @Json(name = "fix_reasons") val fixReasons: List<QuestionsPayload>?,
    @Json(name = "relative_contact_count") val relativeContactCount: Int?,
)
