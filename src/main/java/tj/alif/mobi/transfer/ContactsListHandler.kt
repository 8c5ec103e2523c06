/*
 * Pushes a new contact list into the adapter and scrolls back to the top.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.core.model.contact.ContactModel

internal class ContactsListHandler(private val phase: TransferToCardInitialPhase) :
    (List<ContactModel>) -> Unit {
    override fun invoke(resource: List<ContactModel>) {
        // canScroll takes the tab-change flag before it is reset, so only the first list after a
        // tab switch sees it as true.
        phase.canScroll = phase.changeTabContact
        phase.changeTabContact = false
        phase.contactAdapter.dataChanged(resource)
        phase.binding.contactsRecyclerView.scrollToPosition(0)
    }
}
