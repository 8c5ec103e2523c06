/*
 * Puts the destination account of a tapped frequent-transfer item into the card-number field.
 * AttoTopCardsHandler passes it to the adapter as the item callback.
 */
package tj.alif.mobi.transfer

import tj.alif.mobi.core.model.card.FrequentTransfersPayload

internal class AttoTopCardSelectHandler(private val phase: TransferToCardInitialPhase) :
    (FrequentTransfersPayload) -> Unit {
    override fun invoke(resource: FrequentTransfersPayload) {
        phase.binding.cardNumber.setText(resource.destAccount)
    }
}
