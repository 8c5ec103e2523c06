/*
 * Carries a response code and message with an optional InstallmentCheckAzoPayload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentCheckAzoModel(
    val code: Int,
    val message: String,
    val payload: InstallmentCheckAzoPayload?
)
