/*
 * Token status response with a nullable payload; Moshi generates its JSON adapter at build time.
 */
package tj.alif.mobi.core.model.card.gpay

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GPayCardTokenStatus(
    val code: Int,
    val message: String,
    val payload: GPayCardTokenStatusPayload?,
)
