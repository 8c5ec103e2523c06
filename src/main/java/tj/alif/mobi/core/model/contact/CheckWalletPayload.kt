/*
 * Wallet details from a wallet check, such as its account number, currency and owner name.
 */
package tj.alif.mobi.core.model.contact

import androidx.annotation.Keep

@Keep
data class CheckWalletPayload(
    val id: Int,
    val shortcut: String,
    val accountNumber: String,
    val countryId: Int,
    val currency: String,
    val ownerName: String
)
