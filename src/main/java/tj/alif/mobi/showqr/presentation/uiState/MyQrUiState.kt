/*
 * Immutable snapshot of one screen's state, which is replaced as a whole value rather than changed
 * field by field.
 */
package tj.alif.mobi.showqr.presentation.uiState

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.showqr.data.model.BmlIdentificationType

/**
 * Defaults give the starting state: loading, no cards, no selection, and empty texts; copy()
 * derives each later state.
 */
data class MyQrUiState(
    val isLoading: Boolean = true,
    val card: List<CardData> = emptyList(),
    val sortedCards: List<CardData> = emptyList(),
    val selectedCard: CardData? = null,
    val error: String = "",
    val totp: String = "",
    val regenerateQr: Boolean = false,
    val profileId: String = "",
    val cardIndex: String = "",
    val limitProfileID: Int = 0,
    val bmlIdentificationType: BmlIdentificationType = BmlIdentificationType.DEFAULT,
)
