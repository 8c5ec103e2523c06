/*
 * A client status with a numeric id, a required key, and optional body and name texts.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class ClientStatus(
    val id: Int,
    val body: String?,
    val name: String?,
    val key: String
)
