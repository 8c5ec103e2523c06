/*
 * Response envelope for destination lookups, in which the message is required and the payload may
 * be null.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TransferDestinationModel(
    val code: Int,
    val message: String,
    val payload: TransferDestinationPayload?
)
