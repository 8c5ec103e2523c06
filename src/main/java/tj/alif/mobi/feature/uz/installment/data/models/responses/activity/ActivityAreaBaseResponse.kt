/*
 * Top-level wrapper whose activity_areas JSON array maps to a nullable list of
 * ActivityAreaResponse.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ActivityAreaBaseResponse(
    @Json(name = "activity_areas")
    val activityAreas: List<ActivityAreaResponse>?,
)
