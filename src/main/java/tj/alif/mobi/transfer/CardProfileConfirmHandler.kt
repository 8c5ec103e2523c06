/*
 * Handles a chosen card profile by storing it and opening the confirmation sheet with the holder's
 * name.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.transfer.cardProfile.TransferCardProfile

private class CardProfileConfirmHandler(
    private val phase: TransferToCardFinalPhase
) : (TransferCardProfile) -> Unit {

    override fun invoke(it: TransferCardProfile) {
        // trim drops the joining space when a part is empty, so name "Ali" with surname "" gives
        // "Ali".
        phase.paymentConfirmModel.destCardProfile = "${it.name} ${it.surname}".trim()
        phase.viewModel.cardProfile = it
        phase.showConfirmBottomSheet(phase.paymentConfirmModel.destCardProfile)
    }
}
