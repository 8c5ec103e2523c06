/*
 * Pairs a status code and message with a payload that, unlike its sibling models, is non-nullable.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class InstallmentUploadFileTypeModel(
    val code: Int,
    val message: String,
    val payload: UploadFileTypePayload,
)
