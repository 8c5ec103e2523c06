/*
 * Screen state while blocking a card: a loading flag, the resulting card model and an error text.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.config.SimpleModel

data class BlockCardUiState(
    val loading: Boolean = false,
    val cardModel: SimpleModel? = null,
    val error: String = "",
)
