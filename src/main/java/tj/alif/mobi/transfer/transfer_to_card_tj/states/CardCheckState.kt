/*
 * Holds the result of a card check: its model, loading flag, error text, emptiness, forward-button
 * flag and card PAN.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.states

import tj.alif.mobi.core.model.card.CheckCardBinModel

data class CardCheckState(
    val checkCardBinModel: CheckCardBinModel? = null,
    val isLoadingCheckCard: Boolean = false,
    val errorCheckCard: String? = null,
    val isEmpty: Boolean = false,
    var isForwardEnabled: Boolean = false,
    var cardPan: String? = null
)
