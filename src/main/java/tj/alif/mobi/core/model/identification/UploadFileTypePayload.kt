/*
 * Wrapper that nests one UploadedFileType under a single data field.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class UploadFileTypePayload(
    val data: UploadedFileType
)
