/*
 * Starts a wallet lookup for a tapped frequent transfer. It uses destAccountName as the wallet
 * number and passes true for isForward.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData

class FrequentTransferClickHandler(
    private val viewModel: TransferToMobiViewModel
) : (FrequentTransfersMobiData) -> Unit {
    override fun invoke(frequentData: FrequentTransfersMobiData) {
        viewModel.checkWalletInfo(frequentData.destAccountName!!, true)
    }
}
