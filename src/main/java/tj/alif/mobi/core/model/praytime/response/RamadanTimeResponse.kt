/*
 * Holds one day's suhur and iftar times, each kept as a plain string.
 */
package tj.alif.mobi.core.model.praytime.response

import androidx.annotation.Keep

@Keep
data class RamadanTimeResponse(
    val date: String,
    val suhur: String,
    val iftar: String
)
