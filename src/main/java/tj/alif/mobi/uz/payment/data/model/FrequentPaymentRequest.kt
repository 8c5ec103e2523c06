/*
 * Request parameters with defaults providerId 5, destAccountType "service" and limit 5, kept from
 * shrinking by @Keep.
 */
package tj.alif.mobi.uz.payment.data.model

import androidx.annotation.Keep

@Keep
data class FrequentPaymentRequest(
    val providerId: Int = 5,
    val destAccountType: String = "service",
    val limit: Int = 5
)
