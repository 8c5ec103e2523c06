/*
 * Wraps a status code, an optional message and a possibly null banner list.
 */
package tj.alif.mobi.core.model.ui.response

import androidx.annotation.Keep

@Keep
data class BannerResponse(
    val code: Int,
    val message: String?,
    val payload: List<BannerPayload>?
)
