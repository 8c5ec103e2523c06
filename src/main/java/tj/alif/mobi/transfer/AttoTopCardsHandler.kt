/*
 * Handles the frequent-transfers result by hiding the progress dialog and then filling or hiding
 * the frequents list. On success it builds the adapter with AttoTopCardSelectHandler, so a tapped
 * item fills the card-number field.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.adapters.PaymentFrequentAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

internal class AttoTopCardsHandler(private val phase: TransferToCardInitialPhase) :
    (Resource<FrequentTransfersModel>) -> Unit {
    override fun invoke(resource: Resource<FrequentTransfersModel>) {
        AlifAlert.showProgressDialog(false)
        if (resource is Resource.Success) {
            // A success with a null model or payload changes nothing, so the list keeps its
            // current visibility.
            resource.model?.payload?.let { frequentTransfers ->
                phase.binding.frequentsAccount.viewVisible()
                phase.binding.frequentsAccount.adapter =
                    PaymentFrequentAdapter(frequentTransfers, AttoTopCardSelectHandler(phase))
            }
        } else if (resource !is Resource.Empty) {
            phase.binding.frequentsAccount.viewGone()
        }
    }
}
