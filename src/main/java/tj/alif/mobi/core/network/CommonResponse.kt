/*
 * Holds a numeric code, a message and an untyped, nullable payload, all mutable.
 */
package tj.alif.mobi.core.network

import androidx.annotation.Keep

@Keep
data class CommonResponse(var code: Int, var message: String, var payload: Any?)
