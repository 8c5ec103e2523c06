/*
 * Holds the store id that Moshi maps to the JSON key store_id.
 */
package tj.alif.mobi.core.model.payment.nobilling

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PayParamsNoBillingRequest(
    @Json(name = "store_id") val storeId: String
)
