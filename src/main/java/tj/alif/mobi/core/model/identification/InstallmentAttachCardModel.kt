/*
 * Wraps a response code and message with an optional attach-card payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentAttachCardModel(
    val code: Int,
    val message: String,
    val payload: InstallmentAttachCardPayload?
)
