/*
 * Tracks card deletion with a loading flag, the affected card (null by default) and error text.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.card.CardModel

data class DeleteCardUiState(
    val loading: Boolean = false,
    val cardModel: CardModel? = null,
    val error: String = "",
    )
