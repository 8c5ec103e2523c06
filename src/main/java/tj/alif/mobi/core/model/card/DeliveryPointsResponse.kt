/*
 * Wraps a response code and message around a non-null list of cities with delivery points.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class DeliveryPointsResponse(
        val code: Int,
        val message: String,
        val payload: List<Cities>
)
