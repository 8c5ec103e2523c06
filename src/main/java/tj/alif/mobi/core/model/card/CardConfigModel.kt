/*
 * Wraps a numeric code, a message and an optional card payload returned together.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class CardConfigModel(

    var code: Int,
    var message: String,
    var payload: CardPayload?

)
