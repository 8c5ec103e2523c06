/*
 * Per-currency amounts kept as strings, bound to the JSON keys TJS and USD; each defaults to null.
 */
package tj.alif.mobi.core.model.salom.integrationabs

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ActiveCreditsBalance(
    @Json(name = "TJS") val tjs: String? = null,
    @Json(name = "USD") val usd: String? = null
)
