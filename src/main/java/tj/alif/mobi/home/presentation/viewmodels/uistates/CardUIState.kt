/*
 * Immutable snapshot of the card list with empty and loading flags, a balance-hidden flag and a
 * phone number.
 */
package tj.alif.mobi.home.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardData

data class CardUIState(
    val cards: List<CardData> = emptyList(),
    val isCardsEmpty: Boolean = false,
    val cardsLoading: Boolean = false,
    val isBalanceHidden: Boolean = false,
    val phoneNumber: String = ""
)
