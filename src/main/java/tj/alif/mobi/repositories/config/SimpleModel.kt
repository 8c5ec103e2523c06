/*
 * Holds a mutable code, message and string payload, with data-class equality.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class SimpleModel(
    var code: Int,
    var message: String,
    var payload: String
)
