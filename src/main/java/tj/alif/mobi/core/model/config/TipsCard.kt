/*
 * Describes one card record read from JSON with Moshi, which maps each snake_case key to its
 * camelCase property; only id is non-null, and every other field may be null.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TipsCard(
    @Json(name = "account_number")
    val accountNumber: String?,
    @Json(name = "card_type")
    val cardType: String?,
    @Json(name = "contract_date")
    val contractDate: String?,
    @Json(name = "contract_end_date")
    val contractEndDate: String?,
    @Json(name = "contract_number")
    val contractNumber: String?,
    @Json(name = "currency_code")
    val currencyCode: String?,
    @Json(name = "custom_name")
    val customName: String?,
    val id: String,
    @Json(name = "pan_number")
    val panNumber: String?
)
