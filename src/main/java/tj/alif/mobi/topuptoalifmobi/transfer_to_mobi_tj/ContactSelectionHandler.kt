/*
 * Turns a picked contact into a wallet lookup by passing its phone and thumbnail URL to
 * checkWalletInfo with isForward set to true.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import tj.alif.mobi.core.model.contact.ContactModelData

class ContactSelectionHandler(
    private val viewModel: TransferToMobiViewModel
) : (ContactModelData) -> Unit {
    override fun invoke(contactData: ContactModelData) {
        viewModel.checkWalletInfo(
            walletNumber = contactData.phone!!,
            isForward = true,
            contactThumbUrl = contactData.thumbUrl
        )
    }
}
