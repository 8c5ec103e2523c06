/*
 * Pairs a numeric code and message with a nullable file-upload payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentFileUploadModel(
    val code: Int,
    val message: String,
    val payload: InstallmentFileUploadPayload?,
)
