/*
 * Response envelope whose payload is a plain nullable string, not a structured object.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class TransferC2CModel(
    val code: Int,
    val message: String,
    val payload: String?
)
