/*
 * Response wrapper with a status code, a message and a requisites payload that may be null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardRequisitesModel(
    val code: Int,
    val message: String,
    val payload: CardRequisitesPayload?
)
