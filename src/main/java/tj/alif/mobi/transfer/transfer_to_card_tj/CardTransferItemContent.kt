/*
 * Builds an index-based composable renderer for lazy lists that draws the card at that index. Each
 * card gets a tap handler that requests its "pan" field from the view model, and an index outside
 * items throws.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.transfer.transfer_to_card_tj.components.CardTransferItem

internal fun CardTransferItemContent(
    items: List<CardPayload>,
    cardsBaseUrl: String,
    viewModel: TransferToCardViewModel
) = @Composable { index: Int ->
    CardTransferItem(
        cardItem = items[index],
        cardItemClicked = CardSelectedHandler(viewModel),
        cardsBaseUrl = cardsBaseUrl
    )
}
