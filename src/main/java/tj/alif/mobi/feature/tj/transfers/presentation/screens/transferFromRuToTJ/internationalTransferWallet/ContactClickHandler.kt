/*
 * Starts a wallet lookup for a tapped contact, passing its phone and thumbnail and marking it as a
 * recent transfer.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import tj.alif.mobi.core.model.contact.ContactModelData

internal class ContactClickHandler(
    private val viewModel: InternationalTransferWalletViewModel
) : Function1<ContactModelData, Unit> {
    override fun invoke(contactData: ContactModelData) {
        viewModel.checkWalletInfo(
            phone = contactData.phone!!,
            isRecentTransfer = true,
            thumbUrl = contactData.thumbUrl
        )
    }
}
