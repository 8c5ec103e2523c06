/*
 * Mutable response with a code, a message and a string payload that defaults to null.
 */
package tj.alif.mobi.core.model.profile

import androidx.annotation.Keep

@Keep
data class BalanceModel(
    var code: Int,
    var message: String,

    var payload: String? = null
)
