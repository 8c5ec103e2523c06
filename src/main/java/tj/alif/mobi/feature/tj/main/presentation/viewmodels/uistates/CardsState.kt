/*
 * Immutable snapshot of the card list with its loading, emptiness and balance-hiding flags, all
 * defaulting to off.
 */
package tj.alif.mobi.feature.tj.main.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardData

data class CardsState(
    val cards: List<CardData> = listOf(),
    val isCardsEmpty: Boolean = false,
    val cardsLoading: Boolean = false,
    val isBalanceHidden: Boolean = false,
)
