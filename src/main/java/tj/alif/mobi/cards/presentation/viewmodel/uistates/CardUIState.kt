/*
 * Immutable cards-screen state: loading flag, error text, card list and related fields.
 */
package tj.alif.mobi.cards.presentation.viewmodel.uistates

import tj.alif.mobi.core.model.card.CardData

/**
 * error is private, yet it still counts in equals, toString and copy.
 */
data class CardUIState(
    val loading: Boolean = false,
    private val error: String = "",
    val cards: List<CardData> = emptyList(),
    val isCardEmpty: Boolean = false,
    val cardUrl: String = "",
    val isAzo: Boolean = false,
    val phoneNumber: String = ""
)
