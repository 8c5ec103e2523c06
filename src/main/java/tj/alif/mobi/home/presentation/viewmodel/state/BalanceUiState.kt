/*
 * Immutable balance state whose defaults give no cards and balances not hidden.
 */
package tj.alif.mobi.home.presentation.viewmodel.state

import tj.alif.mobi.core.model.card.CardData

data class BalanceUiState(
    val onlyCards: List<CardData> = emptyList(),
    val isBalanceHidden: Boolean = false,
)
