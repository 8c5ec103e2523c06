/*
 * Holds the non-null type string of an uploaded file.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class UploadedFileType(
    val type: String
)
