/*
 * Response wrapper with a status code, a message and a nullable list of card statuses.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardStatusModel(
    val code: Int,
    val message: String,
    val payload: MutableList<CardsStatus>?
)
