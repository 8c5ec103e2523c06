/*
 * Groups the merchants of one payment entry, defaulting to an empty list.
 */
package tj.alif.mobi.core.model.card.vsps

import androidx.annotation.Keep

@Keep
data class Payment(
    val merchants: List<Merchant> = emptyList()
)
