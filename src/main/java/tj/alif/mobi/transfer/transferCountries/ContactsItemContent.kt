/*
 * Adds contact rows to a lazy list and keeps no state of its own: the view model does the
 * card-alias lookup, and the caller's redirect callback decides where the result goes.
 */
package tj.alif.mobi.transfer.transferCountries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.transfer.GetCardAliasPayload

/** One row per contact; a tap resolves the contact's card alias and hands it to [redirect]. */
internal fun LazyListScope.contactsItemContent(
    items: List<ContactModelData>,
    viewModel: TransferCountriesByPhoneViewModel,
    redirect: (cardAliasData: GetCardAliasPayload) -> Unit
) {
    // Each contact becomes one lazy item. No key is given, so items are identified by their
    // position in the list.
    items(items) { item ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            UserContactItem(
                {
                    // The phone is taken from the value UserContactItem hands to its click
                    // callback and turned into a string. The second argument is always null here.
                    viewModel.getCardAlias(
                        it.phone.toString(),
                        null
                    ) { cardAliasData ->
                        redirect.invoke(
                            cardAliasData
                        )
                    }
                },
                item
            )
        }
    }
}
