/*
 * Holds transaction statistics for one transaction type, with every field nullable and amounts and
 * dates kept as strings.
 */
package tj.alif.mobi.core.model.card.vsps

import androidx.annotation.Keep

@Keep
data class TranTypeDetail(
    val lastTranAmt: String?,
    val lastTranCurrency: String?,
    val lastTranDateTime: String?,
    val tranCount: Int?,
    val tranType: String?,
)
