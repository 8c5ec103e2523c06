/*
 * Wallet-check response with a status code, a message and a payload that may be null.
 */
package tj.alif.mobi.core.model.contact

import androidx.annotation.Keep

@Keep
data class CheckWalletModel(
    val code: Int,
    val message: String,
    val payload: CheckWalletPayload?
)
