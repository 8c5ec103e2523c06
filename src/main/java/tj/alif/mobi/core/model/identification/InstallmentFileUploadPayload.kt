/*
 * Describes one uploaded file: Moshi fills fileType from the JSON key "file_type_key", and id and
 * link stay reassignable.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * When a constructor call omits them, step is 0, title is empty and the path key is PASSPORT.
 */
@Keep
data class InstallmentFileUploadPayload(
    @Json(name = "file_type_key")
    val fileType: String?,
    var id: Int?,
    var link: String?,
    val step: Int = 0,
    val title: String = "",
    val previewIcon: Int? = 0,
    val pathKey: IdentificationFileTypes = IdentificationFileTypes.PASSPORT,
    val photoId: Int? = 0
)
