/*
 * Maps a list position to a content type by looking up the contact at that position and passing it
 * to the wrapped function.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import tj.alif.mobi.core.model.contact.ContactModelData

private class FirstGroupItemContentType(
    private val contentType: (ContactModelData) -> Any?,
    private val items: List<ContactModelData>
) {
    operator fun invoke(it: Int): Any? {
        return contentType.invoke(items[it])
    }
}
