/*
 * One activity area with id, body text and optional requirements, all nullable.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import androidx.annotation.Keep

@Keep
data class ActivityAreaResponse(
    val body: String?,
    val id: Int?,
    val requirements: AreaRequirementResponse?,
)
