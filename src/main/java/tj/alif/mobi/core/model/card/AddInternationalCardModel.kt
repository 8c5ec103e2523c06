/*
 * Wraps a status code and a message around an optional AddCardPayload.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class AddInternationalCardModel(
    var code: Int,
    var message: String,
    var payload: AddCardPayload?
)
