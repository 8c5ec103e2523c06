/*
 * Response wrapper pairing a status code and message with an optional QR payload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class NewQRModel(
    var code: Int,
    var message: String,
    var payload: NewQRPayload?,
)
