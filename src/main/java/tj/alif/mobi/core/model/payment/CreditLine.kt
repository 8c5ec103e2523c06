/*
 * Describes a credit line by its number, its tranches, a numeric type and its balance.
 */
package tj.alif.mobi.core.model.payment

import androidx.annotation.Keep

@Keep
data class CreditLine(
    var creditLineNumber: String,
    var tranches: List<Tranche>,
    val creditType: Int = 0,
    val balance: Double = 0.0
)
