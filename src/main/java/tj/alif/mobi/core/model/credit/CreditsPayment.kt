/*
 * Holds one credit payment as decoded by Moshi, with each property bound to the JSON key named in
 * its Json annotation; details nests PaymentDetail entries.
 */
package tj.alif.mobi.core.model.credit

import androidx.annotation.Keep

import com.squareup.moshi.Json

import java.time.LocalDate

@Keep
data class CreditsPayment(
    @Json(name = "amount") val amount: Double,
    @Json(name = "phone_number") val phoneNumber: String,
    @Json(name = "date") val date: LocalDate,
    @Json(name = "status") val status: String,
    @Json(name = "currency") val currency: String,
    @Json(name = "details") val details: List<PaymentDetail>,
)
