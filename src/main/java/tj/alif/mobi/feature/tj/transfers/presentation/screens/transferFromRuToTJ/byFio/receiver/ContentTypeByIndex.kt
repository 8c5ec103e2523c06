/*
 * Turns a list index into a content type by passing the item at that index to contentType; an
 * index outside items throws.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.byFio.receiver

import tj.alif.mobi.core.model.payment.Destination

private class ContentTypeByIndex(
    private val contentType: (Destination) -> Nothing?,
    private val items: List<Destination>,
) : (Int) -> Nothing? {

    override operator fun invoke(index: Int) = contentType(items[index])
}
