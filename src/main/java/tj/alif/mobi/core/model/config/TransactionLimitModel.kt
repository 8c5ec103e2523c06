/*
 * Wraps a response code, message and optional TransactionLimitPayload.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class TransactionLimitModel(
   val code: Int,
   val message: String,
   val payload: TransactionLimitPayload?
)
