/*
 * Renders one contact row of a lazy list. The index picks a contact from the held list, and that
 * contact is drawn by UserContactItem together with the shared selection callback.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.ui.components.contacts.UserContactItem

private class SecondGroupItemContent(
    private val items: List<ContactModelData>,
    private val contactChosen: (ContactModelData) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside the bounds of items throws IndexOutOfBoundsException, so callers must
        // pass positions taken from this same list.
        val contact = items[index]
        UserContactItem(
            contactChosen,
            contact
        )
    }
}
