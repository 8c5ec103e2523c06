/*
 * Groups a result code and message with an optional CheckWalletPayload.
 */
package tj.alif.mobi.core.model.transfer

import tj.alif.mobi.core.model.contact.CheckWalletPayload

data class WalletTransferData(
    val code: Int,
    val message: String,
    val payload: CheckWalletPayload?
)
