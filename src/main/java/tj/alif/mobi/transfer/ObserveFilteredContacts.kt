/*
 * Watches contacts filtered by a phone number while the fragment's view is alive.
 */
package tj.alif.mobi.transfer

internal fun TransferToCardInitialPhase.observeFilteredContacts(phoneNumber: String) {
    viewModel.filterContacts(phoneNumber).observe(viewLifecycleOwner, FilteredContactsObserver(this))
}
