/*
 * Callback that only stores a received card profile on the phase's view model and shows nothing.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.transfer.cardProfile.TransferCardProfile

private class CardProfileSetHandler(
    private val phase: TransferToCardFinalPhase
) : (TransferCardProfile) -> Unit {

    override fun invoke(it: TransferCardProfile) {
        phase.viewModel.cardProfile = it
    }
}
