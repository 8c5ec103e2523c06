/*
 * Passes each contacts PagingData to the adapter's submitData. submit must run in a coroutine
 * because submitData suspends.
 */
package tj.alif.mobi.card

import androidx.paging.PagingData
import tj.alif.mobi.adapters.CardContactsAdapter
import tj.alif.mobi.core.model.contact.ContactModel

internal class CardContactsSubmitter(private val contactsAdapter: CardContactsAdapter) {
    suspend fun submit(data: PagingData<ContactModel>) {
        contactsAdapter.submitData(data)
    }
}
