/*
 * Backs the transaction history screen: it exposes a UI state flow and a flow of paged
 * transactions, loads the filter chips and payment methods, and turns screen intents into new
 * history queries. Intents enter through eventDispatcher, which calls setFilter or updates the
 * state directly; filter changes go through filterTransaction, which writes the value into
 * filterParamDto and then calls getTransaction. getTransaction cancels the running page
 * collection, publishes a loading placeholder and starts collecting the new pager. The filters
 * list and filterParamDto are shared across all these calls, and swipeRefresh clears both the
 * stored criteria and the displayed selections before querying again.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.impl

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.feature.uz.history.R
import tj.alif.mobi.feature.uz.history.data.model.FilterDto
import tj.alif.mobi.feature.uz.history.data.model.FilterType
import tj.alif.mobi.feature.uz.history.data.model.HistoryDto
import tj.alif.mobi.feature.uz.history.data.model.TransactionDto
import tj.alif.mobi.feature.uz.history.domain.usecases.FilterUseCase
import tj.alif.mobi.feature.uz.history.domain.usecases.HistoryUseCase
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.HistoryViewModel
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents.HistoryIntent
import tj.alif.mobi.feature.uz.history.presentation.viewmodels.states.HistoryUiState

@HiltViewModel
class HistoryViewModelImpl @Inject constructor(
    private val filterUseCase: FilterUseCase,
    private val historyUseCase: HistoryUseCase,
) : ViewModel(), HistoryViewModel {

    /**
     * Single source of screen state; every change goes through update with copy, so concurrent
     * updates from IO coroutines and the main thread are applied atomically.
     */
    override val uiState: MutableStateFlow<HistoryUiState> =
        MutableStateFlow(HistoryUiState())

    /**
     * Starts as an empty page set and is replaced, not merged, each time a new pager is collected.
     */
    override val transactions = MutableStateFlow<PagingData<HistoryDto>>(PagingData.empty())

    /**
     * Declared val but its fields are mutated, so criteria accumulate: choosing a payment method
     * after an operation type keeps both in the next query.
     */
    private val filterParamDto = TransactionDto()
    /**
     * Working copy of the filter chips; uiState receives sorted snapshots of it, while this list
     * keeps the order the use case delivered.
     */
    private var filters: SnapshotStateList<FilterDto> = mutableStateListOf()
    /**
     * Handle to the only collection allowed to write into transactions; it is cancelled before a
     * new one is launched so that an older query cannot overwrite newer results.
     */
    private var transactionJob: Job? = null

    init {
        // The first load uses a blank TransactionDto, so it applies no filter criteria.
        viewModelScope.launch(Dispatchers.IO) {
            val params = TransactionDto()
            getTransaction(params)
        }

        uiState.update {
            // Read once, synchronously; later changes come only through the ChangeMonitoringStep
            // intent.
            it.copy(monitoringStep = historyUseCase.getMonitoringStep())
        }

        loadPaymentMethods()
        loadFilters()

        // Each true emission re-runs the query with a fresh TransactionDto rather than
        // filterParamDto, so stored criteria are not part of that query; false emissions are
        // ignored.
        EventBus.updateHistoryMonitoring
            .onEach { isHistoryUpdateNeeded ->
                if (isHistoryUpdateNeeded) {
                    getTransaction(TransactionDto())
                }
            }
            .launchIn(viewModelScope)
    }

    private fun filterTransaction(
        filterType: FilterType,
        param: String,
    ) {
        // The selected values go into the state only for the two expandable filters; income and
        // expense set only the query field, and their chip state is kept in filters by setFilter.
        when (filterType) {
            FilterType.OPERATION_TYPE -> {
                filterParamDto.destAccountType = param
                uiState.update {
                    it.copy(selectedOperationType = param)
                }
            }

            FilterType.PAYMENT_METHOD -> {
                filterParamDto.accountId = param
                uiState.update {
                    it.copy(selectedPaymentMethod = param)
                }
            }

            // Income and expense share transactionType, so whichever was set last wins.
            FilterType.INCOME -> {
                filterParamDto.transactionType = param
            }

            FilterType.EXPENSE -> {
                filterParamDto.transactionType = param
            }

            else -> {}
        }

        // Runs even for types that fall into the else branch, re-querying with unchanged criteria.
        viewModelScope.launch(Dispatchers.IO) {
            getTransaction(filterParamDto)
        }
    }

    /**
     * Publishing an empty list with every load state Loading first makes the UI show loading
     * instead of the previous result while the new pager starts. The previous collector is
     * cancelled before the new one is launched.
     */
    private suspend fun getTransaction(params: TransactionDto) {
        transactionJob?.cancel()

        transactions.value = PagingData.empty(
            sourceLoadStates = LoadStates(
                prepend = LoadState.Loading,
                append = LoadState.Loading,
                refresh = LoadState.Loading,
            )
        )

        transactionJob = viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.getTransaction(params)
                .cachedIn(viewModelScope)
                .collect {
                    transactions.value = it
                }
        }
    }


    /**
     * Each emission replaces the whole chip list and clears isRefreshing, which is how a swipe
     * refresh ends once the filters arrive again.
     */
    private fun loadFilters() {
        filterUseCase.getFilterTypes().onEach { loadedFilters ->
            filters.apply {
                clear()
                addAll(loadedFilters)
            }
            uiState.update {
                it.copy(
                    filters = loadedFilters,
                    isRefreshing = false,
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadPaymentMethods() {
        historyUseCase.getPaymentMethods().onEach { paymentMethods ->
            val payList = paymentMethods.toMutableList()
            // Payment methods whose cardType is "installments" are never offered as a filter
            // choice.
            payList.removeIf {
                it.cardType == "installments"
            }
            uiState.update {
                it.copy(
                    paymentMethods = payList,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The type must already be present in filters: indexOfFirst returns -1 when it is missing, and
     * filters[-1] then throws.
     */
    private fun setFilter(
        type: FilterType,
        isSelected: Boolean,
    ) {
        val index = filters.indexOfFirst { it.type == type }
        val filterItem = filters[index]
        when (filterItem.type) {
            // Selecting only sets a flag for the screen to show the choices; the value itself
            // arrives later through SetExpandableFilter.
            FilterType.OPERATION_TYPE -> {
                //Operation type
                if (isSelected) {
                    uiState.update {
                        it.copy(isOperationTypeSelected = true)
                    }
                } else {
                    // Resetting restores the generic title and then queries with an empty
                    // destAccountType.
                    filters[index] = filterItem.copy(
                        titleRes = R.string.history_all,
                        isSelected = isSelected,
                    )
                    uiState.update {
                        it.copy(selectedOperationType = "")
                    }
                    filterTransaction(
                        filterItem.type,
                        "",
                    )

                }
            }

            FilterType.PAYMENT_METHOD -> {
                if (isSelected) {
                    uiState.update {
                        it.copy(isPaymentMethodSelected = true)
                    }
                } else {
                    // cardName is also cleared because the chip shows the chosen card's name while
                    // it is selected.
                    filters[index] = filterItem.copy(
                        titleRes = R.string.payment_method,
                        isSelected = isSelected,
                        cardName = "",
                    )
                    uiState.update {
                        it.copy(selectedPaymentMethod = "")
                    }
                    filterTransaction(
                        filterItem.type,
                        "",
                    )
                }
            }

            FilterType.EXPENSE -> {
                // Expense and income exclude each other: the opposite chip is always deselected,
                // even when this one is being turned off.
                val otherFilterItem = filters.indexOfFirst { it.type == FilterType.INCOME }
                filters[otherFilterItem] = filters[otherFilterItem].copy(isSelected = false)

                // The query value is the lowercased enum name, for example EXPENSE gives
                // "expense"; deselecting sends "", which clears transactionType.
                val param = if (isSelected) {
                    filterItem.type.name.lowercase()
                } else {
                    ""
                }
                filters[index] = filterItem.copy(isSelected = isSelected)
                filterTransaction(
                    filterItem.type,
                    param,
                )
            }

            FilterType.INCOME -> {
                val otherFilterItem = filters.indexOfFirst { it.type == FilterType.EXPENSE }
                filters[otherFilterItem] = filters[otherFilterItem].copy(isSelected = false)

                // Same scheme as expense: INCOME gives "income".
                val param: String = if (isSelected) {
                    filterItem.type.name.lowercase()
                } else {
                    ""
                }
                filters[index] = filterItem.copy(isSelected = isSelected)
                filterTransaction(
                    filterItem.type,
                    param,
                )
            }

            else -> {}
        }

        // Selected filters go first
        val sortedFilters = filters.sortedByDescending { it.isSelected }

        // Booleans order false before true, so a descending sort puts selected chips first; the
        // sort is stable, so chips keep their relative order within each group.
        uiState.update {
            it.copy(filters = sortedFilters)
        }
    }

    /**
     * Works like getTransaction, but it also raises the refreshing and loading flags and drops
     * every filter criterion before querying.
     */
    private fun swipeRefresh() {
        uiState.update { it.copy(isRefreshing = true, isTransactionsLoading = true) }
        transactionJob?.cancel()
        transactions.value = PagingData.empty(
            sourceLoadStates = LoadStates(
                prepend = LoadState.Loading,
                append = LoadState.Loading,
                refresh = LoadState.Loading,
            )
        )
        // Brings the chips back from the use case, which removes their selected state from the
        // screen and clears isRefreshing when the list arrives.
        loadFilters()

        // The displayed selections and the stored criteria are cleared here; the query below is a blank
        // TransactionDto.
        uiState.update { it.copy(selectedOperationType = "", selectedPaymentMethod = "") }
        filterParamDto.destAccountType = ""
        filterParamDto.accountId = ""
        filterParamDto.transactionType = ""

        transactionJob = viewModelScope.launch(Dispatchers.IO) {
            historyUseCase.getTransaction(TransactionDto())
                .cachedIn(viewModelScope)
                .collect {
                    transactions.value = it
                    // Runs on every page emission; the first one ends the loading indicator.
                    uiState.update { it.copy(isTransactionsLoading = false) }
                }
        }
    }

    override fun eventDispatcher(intent: HistoryIntent) {
        when (intent) {
            is HistoryIntent.SetLastDate -> {
                uiState.update {
                    it.copy(lastDate = intent.lastDate)
                }
            }

            is HistoryIntent.SetFilter -> {
                uiState.update {
                    it.copy(
                        expandedFilter = intent.type,
                    )
                }
                // Passing true only opens the chosen filter; no query runs for operation type or
                // payment method until a value is chosen.
                setFilter(intent.type, true)
            }

            is HistoryIntent.ResetFilter -> {
                // expandedFilter is set even when resetting, so the state still records which
                // filter was last acted on.
                uiState.update { it.copy(expandedFilter = intent.type) }
                setFilter(intent.type, false)
            }

            is HistoryIntent.SetExpandableFilter -> {
                val index = filters.indexOfFirst { it.type == intent.type }
                val filter = filters[index]
                if (intent.type == FilterType.PAYMENT_METHOD) {
                    // A missing payment method list or an unknown id leaves cardName blank instead
                    // of failing.
                    val cardName = uiState.value.paymentMethods?.firstOrNull {
                        it.id == intent.value
                    }?.cardName
                    filters[index] = filter.copy(
                        titleRes = intent.titleRes,
                        isSelected = true,
                        cardName = cardName ?: "",
                    )
                } else {
                    filters[index] = filter.copy(
                        titleRes = intent.titleRes,
                        isSelected = true,
                    )
                }
                // intent.value becomes destAccountType or accountId, depending on the filter type.
                filterTransaction(filter.type, intent.value)

                // Selected filters go first
                val sortedFilters = filters.sortedByDescending { it.isSelected }

                uiState.update {
                    it.copy(filters = sortedFilters)
                }
            }

            HistoryIntent.CloseIntent -> {
                // Only hides the choice panels; the chosen filters and the query stay unchanged.
                uiState.update {
                    it.copy(
                        isOperationTypeSelected = false,
                        isPaymentMethodSelected = false,
                    )
                }
            }

            is HistoryIntent.ChangeMonitoringStep -> {
                // Saved through the use case before the state changes, so a later
                // getMonitoringStep returns the new step.
                historyUseCase.setMonitoringStep(intent.step)
                uiState.update {
                    it.copy(monitoringStep = intent.step)
                }
            }

            HistoryIntent.SwipeToRefresh -> {
                swipeRefresh()
            }

            is HistoryIntent.SaveOpenedState -> {
                uiState.update {
                    it.copy(openedState = intent.state)
                }
            }
        }
    }
}
