/*
 * Card details: balance, contract number, currency and tranche balance as strings, plus an active
 * flag and a nullable overdue flag.
 */
package tj.alif.mobi.core.model.salom

import androidx.annotation.Keep

@Keep
data class SalomData(
    var balance: String,
    val contractNumber: String,
    val currency: String,
    val trancheBalance: String,
    var active: Boolean,
    val overdue: Boolean?,
)
