/*
 * Immutable snapshot of the QR screen: loading flag, cards, error text, TOTP code and regenerate
 * flag.
 */
package tj.alif.mobi.showqr.presentation.uiState

import tj.alif.mobi.core.model.card.CardData

data class ShowQrViewState(
    val isLoading: Boolean = false,
    val card: List<CardData> = emptyList(),
    val error: String = "",
    val totp: String = "",
    val regenerateQr: Boolean = false
)
