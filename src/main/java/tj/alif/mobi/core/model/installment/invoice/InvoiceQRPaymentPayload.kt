/*
 * Holds an invoice QR payment decoded from JSON. @Json maps snake_case keys such as merchant_id
 * onto the properties, while id, items, price, state and merchantInfo use their own names.
 */
package tj.alif.mobi.core.model.installment.invoice

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload

@Keep
data class InvoiceQRPaymentPayload(
    @Json(name = "created_at")val createdAt: Int?,
    @Json(name = "expires_at")val expiresAt: Int?,
    val id: String = "",
    val items: List<InvoiceQRPaymentItem>,
    @Json(name = "merchant_id")val merchantId: Int?,
    @Json(name = "merchant_name")val merchantName: String? = null,
    val price: Long?,
    val state: String?,
    @Json(name = "store_id")val storeId: Int?,
    @Json(name = "store_name")val storeName: String?,
    val merchantInfo: NoBillingPayload?,
    @Json(name = "user_id")val userId: Int?,
    @Json(name = "user_name")val userName: String?

) : Serializable
