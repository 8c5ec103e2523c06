/*
 * Response envelope with a required message and an optional TransferPayload.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TransferModel(
    val code: Int,
    val message: String,
    val payload: TransferPayload?
)
