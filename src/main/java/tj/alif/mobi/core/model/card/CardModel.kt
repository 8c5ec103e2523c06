/*
 * Wraps a numeric code, a message and an optional list of card payloads.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardModel(

    var code: Int,
    var message: String,
    var payload: List<CardPayload>?

)
