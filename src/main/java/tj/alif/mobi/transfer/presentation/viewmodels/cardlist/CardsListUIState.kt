/*
 * Single screen state, replaced via copy on each change in the view model.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.cardlist

import tj.alif.mobi.core.model.card.CardData

data class CardsListUIState(val cards: List<CardData> = emptyList(), val loading: Boolean = false, val cardBin: String = "", val backHandler: Boolean = false)
