/*
 * Data holder pairing a numeric code and message with an optional, nullable payload string.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class SalomModel(var code: Int, var message: String, var payload: String?)
