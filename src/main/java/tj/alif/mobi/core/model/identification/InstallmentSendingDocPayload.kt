/*
 * Holds a nullable token and client id, named exactly as their snake_case keys.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentSendingDocPayload(
    val access_token: String? = "",
    val client_id: Long? = 0,
)
