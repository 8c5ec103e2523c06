/*
 * Response holding a code, a message and an optional mutable list of condition payloads.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class OpenSalomConditionsModel(
    var code: Int,
    var message: String,
    var payload: MutableList<OpenSalomConditionsPayload>?
)
