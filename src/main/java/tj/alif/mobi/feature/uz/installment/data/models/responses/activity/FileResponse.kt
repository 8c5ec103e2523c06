/*
 * Holds one file entry from a response, with each field nullable.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import androidx.annotation.Keep

@Keep
data class FileResponse(
    val key: String?,
    val title: String?,
    val type: String?,
)
