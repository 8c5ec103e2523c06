/*
 * Payload carrying only a cityId string, which @Keep protects from removal during shrinking.
 */
package tj.alif.mobi.core.model.praytime

import androidx.annotation.Keep

@Keep
data class UpdateCityPayload(
    val cityId: String
)
