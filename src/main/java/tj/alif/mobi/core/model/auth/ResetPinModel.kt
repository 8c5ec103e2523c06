/*
 * Pairs an integer code and message with a nullable ResetPinPayload.
 */
package tj.alif.mobi.core.model.auth

import androidx.annotation.Keep

@Keep
data class ResetPinModel(
    val code: Int,
    val message: String,
    val payload: ResetPinPayload?
)
