/*
 * Tracks a list of card payloads; defaults mean no cards, not loading, no error.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj.states

import tj.alif.mobi.core.model.card.CardPayload

data class CardsState(
    val cardsList: List<CardPayload> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isEmpty: Boolean = false
)
