/*
 * Holds the history screen's state as one snapshot with defaults, so a new screen starts with
 * refreshing, transaction loading and history fetching all set to true.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.feature.uz.history.data.model.FilterDto
import tj.alif.mobi.feature.uz.history.data.model.FilterType

/**
 * Every field except lastDate is a val, so changes go through copy(). lastDate can also be
 * reassigned on an existing instance, and that change counts in equals. Selections start as empty
 * strings, with their flags false.
 */
data class HistoryUiState(
    var lastDate: String? = null,
    val filters: List<FilterDto> = listOf(),
    val paymentMethods: List<CardData> = listOf(),
    val isRefreshing: Boolean = true,
    val selectedOperationType: String = "",
    val selectedPaymentMethod: String = "",
    val isOperationTypeSelected: Boolean = false,
    val isPaymentMethodSelected: Boolean = false,
    val selectedIndex: Int = 0,
    val expandedFilter: FilterType? = null,
    val isFilter: Boolean = false,
    val isNotFound: Boolean = false,
    val isTransactionsLoading: Boolean = true,
    val monitoringStep: Int = 0,
    val loading: Boolean = false,
    val fetchHistory: Boolean = true,
    val openedState: Boolean = false,
)
