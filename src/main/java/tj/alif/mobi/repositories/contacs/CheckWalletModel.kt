/*
 * Single-wallet lookup response with a status code, a message and an optional wallet payload.
 */
package tj.alif.mobi.repositories.contacs

import androidx.annotation.Keep

@Keep
data class CheckWalletModel(
    var code: Int,
    var message: String,
    var payload: CheckWalletPayload?
)
