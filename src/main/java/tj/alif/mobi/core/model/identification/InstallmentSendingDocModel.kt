/*
 * Pairs a status code and message with an optional InstallmentSendingDocPayload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentSendingDocModel(
    val code: Int,
    val message: String,
    val payload: InstallmentSendingDocPayload?,
)
