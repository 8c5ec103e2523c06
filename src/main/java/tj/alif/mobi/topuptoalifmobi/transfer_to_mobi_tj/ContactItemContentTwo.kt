/*
 * Renders one contact row of a lazy list by looking up the item at an index and forwarding row
 * clicks to contactChosen.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.ui.components.contacts.UserContactItem

class ContactItemContentTwo(
    val items: List<Any?>,
    val contactChosen: Function1<ContactModelData, Unit>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        idx: Int
    ) {
        // idx must be inside items, and the element there must be ContactModelData, or the cast
        // throws ClassCastException.
        val data = items[idx] as ContactModelData
        // Keyed on contactChosen, so the same lambda is reused across recompositions until a
        // different callback is passed.
        val onClick = remember(contactChosen) { { it: ContactModelData -> contactChosen(it) } }
        UserContactItem(onClick, data)
    }
}
