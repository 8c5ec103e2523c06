/*
 * Holds the balance of one card, keyed by its token, with an optional per-account breakdown and an
 * update date.
 */
package tj.alif.mobi.repositories.card

import androidx.annotation.Keep

@Keep
data class Balance(var cardToken: String,
                   var balance: String,
                   var currency: String,
                   var accounts: List<CardAccount>?,
                   var updatedDate: String = "")
