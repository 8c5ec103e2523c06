/*
 * Holds a city parsed from JSON: its id, display name, an optional delivery flag and its delivery
 * points, each with optional string coordinates and working hours.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Cities(
        val id: Int,
        val displayName: String,
        @Json(name = "delivery_points")
        val deliveryPoints: List<DeliveryPoint>,
        @Json(name = "has_delivery")
        val hasDelivery: Boolean?
) {
    @Keep
    data class DeliveryPoint(
            val id: Int,
            val town_id: Int,
            val displayName: String,
            val longitude: String?,
            val latitude: String?,
            val workingHours: OrderStatusPayload.WorkingHours?,
            val isDelivery: Boolean?
    )
}
