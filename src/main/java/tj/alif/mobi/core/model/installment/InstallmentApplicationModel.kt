/*
 * Wraps a response code and message around an optional payload.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep

@Keep
data class InstallmentApplicationModel(
    val code: Int,
    val message: String,
    val payload: InstallmentAppPayload?
)
