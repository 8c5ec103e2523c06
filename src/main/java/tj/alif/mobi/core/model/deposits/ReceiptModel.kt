/*
 * Carries a code and message with a receipt payload that may be null.
 */
package tj.alif.mobi.core.model.deposits

import androidx.annotation.Keep

@Keep
data class ReceiptModel(
    val code: Int,
    val message: String,
    val payload: ReceiptPayload?
)
