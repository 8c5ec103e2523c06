/*
 * Response wrapper: status code, message and a payload that may be null.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class TransactionLimitModel(
    val code: Int,
    val message: String,
    val payload: TransactionLimitPayload?
)
