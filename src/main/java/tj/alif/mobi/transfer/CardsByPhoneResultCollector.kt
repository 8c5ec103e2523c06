/*
 * Receives the card-by-phone result and starts the wallet check for the same phone. It passes the
 * card result to CardsByPhoneCollector so both results are judged together.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.transfer.CardsByPhoneModel
import kotlinx.coroutines.flow.FlowCollector

internal class CardsByPhoneResultCollector(
    private val phase: TransferToCardInitialPhase,
    private val phone: String?,
    private val maskedNumber: String
) : FlowCollector<Resource<CardsByPhoneModel>> {


    override suspend fun emit(cardResult: Resource<CardsByPhoneModel>) {
        phase.checkCardsByNumber = false
        // phone must be non-null here, or the !! throws before the wallet check starts.
        phase.viewModel.checkWallet(phone!!).collect(
            CardsByPhoneCollector(
                phase,
                cardResult,
                maskedNumber,
                phone
            )
        )
    }
}
