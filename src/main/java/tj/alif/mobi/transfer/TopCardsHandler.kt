/*
 * Handles the top-transfers result: it stores the cards and renders them, shows the empty layout,
 * or hides the list and shows an error alert.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

internal class TopCardsHandler(private val phase: TransferToCardInitialPhase) :
    (Resource<FrequentTransfersModel>) -> Unit {
    override fun invoke(resource: Resource<FrequentTransfersModel>) {
        AlifAlert.showProgressDialog(false)
        if (resource is Resource.Success) {
            // The cast requires the payload to be a non-null ArrayList; any other list type throws
            // a ClassCastException here.
            phase.topCards = resource.model!!.payload as ArrayList<FrequentTransfersPayload>
            phase.setTopCards()
        } else if (resource is Resource.Empty) {
            // The empty state shows the "not found" text and hides both the add-card layout and
            // the list.
            phase.binding.errorMessage.text =
                phase.getString(R.string.top_transfer_not_found)
            phase.binding.emptyLayout.viewVisible()
            phase.binding.addCardLayout.viewGone()
            phase.binding.recyclerView.viewGone()
        } else {
            // Error and any other state hide the list and show the resource message in an alert.
            phase.binding.recyclerView.viewGone()
            AlifAlert.showAlert(
                context = phase.requireContext(),
                message = resource.message.toString()
            )
        }

    }
}
