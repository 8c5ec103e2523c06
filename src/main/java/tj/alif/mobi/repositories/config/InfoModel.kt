/*
 * General response wrapper whose payload is untyped (Any?) and may be null.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class InfoModel(var code: Int, var message: String, var payload: Any?)
