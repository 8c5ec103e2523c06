/*
 * Starts a wallet lookup for a tapped frequent transfer, using its destAccountName as the phone
 * and marking it as a recent transfer.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData

internal class FrequentTransferClickHandler(
    private val viewModel: InternationalTransferWalletViewModel
) : Function1<FrequentTransfersMobiData, Unit> {
    override fun invoke(frequentData: FrequentTransfersMobiData) {
        // destAccountName must be non-null, since !! throws otherwise. No thumbnail is passed.
        viewModel.checkWalletInfo(
            phone = frequentData.destAccountName!!,
            isRecentTransfer = true
        )
    }
}
