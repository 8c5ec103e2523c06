/*
 * Records one payment against a credit number, read by Moshi from snake_case keys; amount and
 * commission are separate doubles, and method and status are plain strings.
 */
package tj.alif.mobi.core.model.credit

import com.squareup.moshi.Json
import java.time.LocalDateTime

data class Payment(
    @Json(name = "id") val id: String,
    @Json(name = "date") val date: LocalDateTime,
    @Json(name = "credit_number") val creditNumber: String,
    @Json(name = "amount") val amount: Double,
    @Json(name = "commission") val commission: Double,
    @Json(name = "payment_method") val paymentMethod: String,
    @Json(name = "status") val status: String,
)
