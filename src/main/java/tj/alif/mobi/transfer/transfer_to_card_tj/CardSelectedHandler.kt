/*
 * Builds a card-tap handler that asks the view model for the tapped card's "pan" field, using the
 * card's id as the token and its gate.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import tj.alif.mobi.core.model.card.CardPayload

internal fun CardSelectedHandler(
    viewModel: TransferToCardViewModel
) : (CardPayload) -> Unit = {
    viewModel.getCardPan(
        token = it.id,
        field = "pan",
        gate = it.gate
    )
}
