/*
 * Holds the card data returned for an alias: pan, issuer name, card type, holder name and nested
 * CheckCardBinPayload info.
 */
package tj.alif.mobi.core.model.transfer

import androidx.annotation.Keep
import tj.alif.mobi.core.model.card.CheckCardBinPayload

@Keep
data class GetCardAliasPayload(
    val pan: String,
    val issuerName: String,
    val cardType: String,
    val holderName: String,
    val binInfo: CheckCardBinPayload,
)
