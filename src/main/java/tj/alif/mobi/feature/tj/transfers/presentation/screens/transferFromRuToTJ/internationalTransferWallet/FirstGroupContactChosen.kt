/*
 * Forwards a chosen contact unchanged to the wrapped callback, with no filtering and no state of
 * its own.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import tj.alif.mobi.core.model.contact.ContactModelData

private class FirstGroupContactChosen(private val contactChosen: (ContactModelData) -> Unit) {
    operator fun invoke(it: ContactModelData) {
        contactChosen.invoke(it)
    }
}
