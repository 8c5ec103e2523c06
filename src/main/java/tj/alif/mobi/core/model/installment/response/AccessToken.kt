/*
 * Holds the token fields Moshi reads from snake_case JSON keys.
 */
package tj.alif.mobi.core.model.installment.response

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AccessToken(
    @Json(name = "access_token")
    val accessToken: String?,
    @Json(name = "token_type")
    val tokenType: String?,
    @Json(name = "expires_in")
    val expiresIn: Int?
)
