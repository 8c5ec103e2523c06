/*
 * Wraps the Ramadan day timings; @Keep stops shrinking from removing or renaming them.
 */
package tj.alif.mobi.praytime.data.response

import androidx.annotation.Keep
import tj.alif.mobi.core.model.praytime.response.RamadanTimeResponse

@Keep
data class RamadanDaysResponse(
    val days: List<RamadanTimeResponse>,
)
