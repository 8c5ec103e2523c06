/*
 * Wraps a status code and a message with an optional raw string payload.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class AddCardModel(var code: Int, var message: String, var payload: String?)
