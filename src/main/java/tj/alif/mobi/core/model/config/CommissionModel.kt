/*
 * Response wrapper whose payload list of transaction types may be null.
 */
package tj.alif.mobi.core.model.config

import androidx.annotation.Keep

@Keep
data class CommissionModel(
    val code: Int,
    val message: String,
    val payload: List<TransactionTypePayload>?
)
