/*
 * Holds the paid monitoring screen's state: cards plus loading and visibility flags, all false or
 * empty by default.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.core.model.card.CardData

data class PaidMonitoringUiState(
    val loading: Boolean = false,
    val isAzo: Boolean = false,
    val cards: List<CardData> = emptyList(),
    val lineIsVisible: Boolean = false,
    val backState: Boolean = false
)
