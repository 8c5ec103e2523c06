package tj.alif.mobi.feature.uz.history.presentation.viewmodels.states

import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.feature.uz.history.data.model.FilterDto
import tj.alif.mobi.feature.uz.history.data.model.FilterType

/**
 * Filters and transactions start as loading and fetchHistory starts true, so a fresh state asks
 * for the first load. lastDate is a var, so changing it in place does not reach earlier copies.
 */
data class HistoryUiState(
    var lastDate: String? = null,
    val filterItems: List<FilterDto> = listOf(),
    val paymentMethods: List<CardData> = listOf(),
    val loadingFilters: Boolean = true,
    val selectedDestAccountType: String = "",
    val selectedMethod: String = "",
    val operationTypeBottomSheet: Boolean = false,
    val paymentMethodBottomSheet: Boolean = false,
    val selectedIndex: Int = 0,
    val selectedFilterType: FilterType? = null,
    val isFilter: Boolean = false,
    val isNotFound: Boolean = false,
    val loadingTransaction: Boolean = true,
    val monitoringStep: Int = 0,
    val loading: Boolean = false,
    val fetchHistory: Boolean = true,
)
