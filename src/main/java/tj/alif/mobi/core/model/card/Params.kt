/*
 * Carries an optional color and subway line name, both defaulting to empty strings.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class Params(
    val color: String? = "",
    val subwayLineName: String? = ""
)
