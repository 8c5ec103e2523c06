/*
 * Wallet details: id, shortcut, account number, country id and currency.
 */
package tj.alif.mobi.repositories.contacs

import androidx.annotation.Keep

@Keep
data class CheckWalletPayload(
    var id: Int,
    var shortcut: String,
    var accountNumber: String,
    var countryId: Int,
    var currency: String
)
