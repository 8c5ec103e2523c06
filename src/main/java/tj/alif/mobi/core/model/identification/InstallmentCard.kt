/*
 * Describes one card with every field nullable; Moshi maps snake_case JSON keys such as client_id
 * onto the camelCase properties through @Json.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallmentCard(
    val id: Int?,
    @Json(name = "client_id")
    val clientId: Int?,
    @Json(name = "card_number")
    val cardNumber: String?,
    val type: String?,
    @Json(name = "is_main")
    val isMain: Boolean?,
    @Json(name = "full_name")
    val fullName: String?
)
