/*
 * Holds optional currency, fio and number strings for a remittance, each possibly null.
 */
package tj.alif.mobi.core.model.card

import androidx.annotation.Keep

@Keep
data class RemittanceDetails(
    val currency: String?,
    val fio: String?,
    val number: String?
)
