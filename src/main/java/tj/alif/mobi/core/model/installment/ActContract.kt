/*
 * Holds a contract file record whose snake_case JSON keys Moshi maps onto properties.
 */
package tj.alif.mobi.core.model.installment

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ActContract(
    @Json(name = "application_id")
    val applicationId: Int?,
    @Json(name = "file_type_key")
    val fileTypeKey: String?,
    val id: Long?,
    val link: String?
)
