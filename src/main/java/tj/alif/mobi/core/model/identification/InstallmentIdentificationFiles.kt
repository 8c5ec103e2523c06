/*
 * Pairs a code and message with a reassignable list of uploaded files.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentIdentificationFiles(
    val code: Int,
    val message: String,
    var payload: List<InstallmentFileUploadPayload>,
)
