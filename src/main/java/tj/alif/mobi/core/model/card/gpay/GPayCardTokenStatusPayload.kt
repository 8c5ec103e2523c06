/*
 * Token status details; with Moshi codegen, fields missing from the JSON take these defaults.
 */
package tj.alif.mobi.core.model.card.gpay

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GPayCardTokenStatusPayload(
    val googleEnabled: Boolean = false,
    val token: String = "",
    val status: String = "",
)
