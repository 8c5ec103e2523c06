/*
 * Screen state for the card screen: two card lists that start empty but may be null, with separate
 * flags for first load and swipe refresh.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardPayload

data class CardAllUiState (
    val loading: Boolean = false,
    val swipeRefresh: Boolean = false,
    val listAlifCardPayload: List<CardPayload>? = listOf(),
    val listOtherCardPayload: List<CardPayload>? = listOf(),
    val error: String = ""
)
