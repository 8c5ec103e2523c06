/*
 * Wraps a card-alias response as a status code, a message and an optional payload.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class GetCardAliasModel(
    val code: Int,
    val message: String,
    val payload: GetCardAliasPayload? = null,
)
