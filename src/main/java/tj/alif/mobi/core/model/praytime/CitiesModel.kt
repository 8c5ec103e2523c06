/*
 * Response envelope with a status code, a message and a city list; @Keep stops code shrinking from
 * removing it.
 */
package tj.alif.mobi.core.model.praytime

import androidx.annotation.Keep

@Keep
data class CitiesModel(
    val code: Int,
    val message: String,
    val payload: List<CitiesPayload>,
)
