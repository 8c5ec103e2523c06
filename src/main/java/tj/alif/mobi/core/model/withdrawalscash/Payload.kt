/*
 * Groups the optional card list and the optional wallet that serve as withdrawal sources.
 */
package tj.alif.mobi.core.model.withdrawalscash

import androidx.annotation.Keep

@Keep
data class Payload(
    val cards: List<Card>?,
    val wallet: Wallet?
)
