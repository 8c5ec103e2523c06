/*
 * Carries the authorize result's client id, status and token, all nullable.
 */
package tj.alif.mobi.core.model.installment.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Here access_token maps to a nested object, not a string.
 */
@Keep
data class AuthorizePayload(
    @Json(name = "client_id")
    val clientId: Int?,
    val status: String?,
    @Json(name = "access_token")
    val token: AccessToken?,
)
