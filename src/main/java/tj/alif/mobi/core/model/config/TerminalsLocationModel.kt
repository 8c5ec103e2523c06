/*
 * Wraps a code and message around a list of terminals, which may be null.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class TerminalsLocationModel(
    var code: Int,
    var message: String,
    var payload: List<Terminal>?
)
