/*
 * Handles the identity check response: on code 200 it copies the source method and amount onto the
 * phase, runs the transfer, uploads the identification picture and shows a success dialog, and on
 * any other code it shows the message as an alert.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.utils.ProcessDialogType

private class MyIdResponseHandler(
    private val phase: TransferToCardFinalPhase
) : (InfoModel) -> Unit {

    override fun invoke(it: InfoModel) {
        if (it.code == 200) {
            // A null sourceMethod leaves the phase's current value unchanged.
            phase.viewModel.sourceMethod?.let {
                phase.sourceMethod = it
            }
            // The amount is copied before transfer() is called.
            phase.transferViewModel.amount.value = phase.viewModel.amount.value
            phase.transfer()

            phase.viewModel.uploadIdentificationPicture()

            AlifAlert.showProgressDialog(
                true,
                phase.parentFragmentManager,
                ProcessDialogType.SUCCESS,
                it.message
            )
        } else {
            AlifAlert.showAlert(
                phase.requireContext(),
                message = it.message
            )
        }
    }
}
