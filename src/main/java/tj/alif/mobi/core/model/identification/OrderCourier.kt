/*
 * Holds an integer code, a message and an optional string payload.
 */
package tj.alif.mobi.core.model.identification

import androidx.annotation.Keep

@Keep
data class OrderCourier(
    var code: Int,
    var message: String,
    var payload: String?
)
