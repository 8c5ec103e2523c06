/*
 * Turns an item-based content-type function into an index-based one via items[index], so an
 * out-of-range index throws.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import tj.alif.mobi.core.model.card.CardPayload

internal fun ContentTypeLookup(
    contentType: (Any?) -> Any?,
    items: List<CardPayload>,
) : (Int) -> Any? = { index ->
    contentType(items[index])
}
