/*
 * Mutable holder for a numeric code and message; @Keep stops shrinkers removing or renaming it.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class SalomResult(var code: Int, var message: String)
