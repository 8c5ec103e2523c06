/*
 * Describes one saved frequent transfer: destination account details, amount, provider, type,
 * optional params, color and line ID.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep

@Keep
data class FrequentTransferData(
    val id: Int,
    val destAccount: String,
    val destAccountName: String,
    val destAccountDisplayName: String,
    val destAccountType: String,
    val destAccountGate: String,
    val destAccountAddressMethod: String,
    val amount: String,
    val providerID: Int,
    val providerFuncPrefix: String,
    val type: String = "ACCOUNT",
    val params: Params? = null,
    val color: String?,
    val lineID: String? = "",
)
