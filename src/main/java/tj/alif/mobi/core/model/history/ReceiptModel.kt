/*
 * Code and message with a nullable ReceiptPayload, kept by shrinkers.
 */
package tj.alif.mobi.core.model.history

import androidx.annotation.Keep

@Keep
data class ReceiptModel(
    val code: Int,
    val message: String,
    val payload: ReceiptPayload?,
)
