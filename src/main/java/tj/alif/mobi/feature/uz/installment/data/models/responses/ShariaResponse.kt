/*
 * Response model with a title and a url, either of which may be null.
 */
package tj.alif.mobi.feature.uz.installment.data.models.responses

import androidx.annotation.Keep

@Keep
data class ShariaResponse(
    val title: String?,
    val url: String?,
)
