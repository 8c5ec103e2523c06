/*
 * Wraps a conditions reply: a code, a message and a non-null payload of conditions.
 */
package tj.alif.mobi.repositories.salom

import androidx.annotation.Keep

@Keep
data class SalomConditions(
    var code: Int,
    var message: String,
    var payload: SalomConditionsPayload
)
