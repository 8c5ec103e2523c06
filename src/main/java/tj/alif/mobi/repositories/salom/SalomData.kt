/*
 * Card state: balance, contract number, currency and tranche balance as strings, plus an active
 * flag.
 */
package tj.alif.mobi.repositories.salom

import androidx.annotation.Keep

@Keep
data class SalomData(
    var balance: String,
    val contractNumber: String,
    val currency: String,
    val trancheBalance: String,
    var active: Boolean
)
