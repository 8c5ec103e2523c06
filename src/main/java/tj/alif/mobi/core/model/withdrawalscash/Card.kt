/*
 * Moshi model of a card used as a withdrawal source, mapping snake_case JSON keys to nullable
 * fields that default to empty strings or 0.0.
 */
package tj.alif.mobi.core.model.withdrawalscash

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Card(
    @Json(name = "account_number") val accountNumber: String? = "",
    @Json(name = "balance") val balance: String? = "",
    @Json(name = "card_type")  val cardType: String? = "",
    @Json(name = "currency_code") val currencyCode: String? = "",
    @Json(name = "pan_number") val panNumber: String? = "",
    val commission: Double? = 0.0,
    @Json(name = "deposit_type") val depositType: String? = "",
    @Json(name = "system") val system: String = ""
) {
    /**
     * A null commission becomes 0.0 and a null currency code becomes "TJS", so a card with neither
     * yields tariff(0.0, "TJS").
     */
    fun toTariff(): WithdrawalsTariff = WithdrawalsTariff(
        commission = commission ?: 0.0,
        currency = currencyCode ?: "TJS"
    )
}
