/*
 * Holds one balance limit: an amount in a currency, tied to a limit profile, with display text.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
data class BalanceLimit(
        val id: Int,
        val limitProfileId: Int,
        val amount : Double,
        val title: String,
        val description : String,
        val currency: String
)
