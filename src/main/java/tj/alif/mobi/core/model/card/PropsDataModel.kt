/*
 * Holds a code, a message and a Payload, all nullable, so callers must handle each being absent.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class PropsDataModel(
    val code: Int?,
    val message: String?,
    val payload: Payload?
)
