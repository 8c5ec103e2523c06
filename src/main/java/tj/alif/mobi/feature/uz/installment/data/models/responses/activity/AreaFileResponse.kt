/*
 * Non-nullable file record with id, link and a type key read from file_type_key.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses.activity

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class AreaFileResponse(
    val id: Int,
    val link: String,
    @Json(name = "file_type_key")
    val fileTypeKey: String,
)
