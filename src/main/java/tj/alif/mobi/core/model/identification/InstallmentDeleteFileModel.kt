/*
 * Pairs a numeric code and message with a nullable file-deletion payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentDeleteFileModel(
    val code: Int,
    val message: String,
    val payload: InstallmentDeleteFilePayload?,
)
