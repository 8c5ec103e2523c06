/*
 * Wraps the fragment's contactsListener as a function value and passes each contact it receives
 * straight through.
 */
package tj.alif.mobi.card

import tj.alif.mobi.core.model.contact.ContactModel

internal class ContactsListenerReference(private val receiver: CardDetailsFragment) : (ContactModel) -> Unit {
    override fun invoke(contact: ContactModel) = receiver.contactsListener(contact)
}
