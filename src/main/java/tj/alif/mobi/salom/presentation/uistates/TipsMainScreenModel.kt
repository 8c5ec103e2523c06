/*
 * Holds immutable state for the tips main screen: the cards, an optional selected card, the actual
 * and total limits, the amount, and a days value that defaults to 3.
 */
package tj.alif.mobi.salom.presentation.uistates

import tj.alif.mobi.core.model.config.TipsCard

data class TipsMainScreenModel(
    val isLoading: Boolean = false,
    val cards: List<TipsCard> = emptyList(),
    val selectedCard: TipsCard? = null,
    val actualLimit: Float = 0f,
    val totalLimit: Float = 0f,
    val amount: Int = 0,
    val days: Int = 3,
    val error: String = "",
    val limit: TipsLimit = TipsLimit.HasLimit,
    val hasAlifCards: Boolean = true,
)
