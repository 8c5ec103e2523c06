/*
 * Compose view model for a deposit account's operation history: a paged, filterable list of
 * operations plus separate states for one operation's detail and for receipt properties. The list
 * is loaded through a PaginatorImpl whose callbacks read the current filter fields each time a
 * request is made and copy the results into historyListState. Callers set accountId and the
 * filters first, then call getHistoryAndResetList to start again from page one, or getHistoryList
 * to append the next page. Detail and receipt loads collect a Resource flow and replace their
 * state wholesale on each emission.
 */
package tj.alif.mobi.feature.tj.deposits.presentation.viewmodels

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.core.common.paginator.PaginatorImpl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.feature.tj.deposits.data.utils.HistoryListRequest
import tj.alif.mobi.feature.tj.deposits.domain.history.HistoryDetailUseCase
import tj.alif.mobi.feature.tj.deposits.domain.history.HistoryListUseCase
import tj.alif.mobi.feature.tj.deposits.domain.history.ReceiptPropsUseCase
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountsdetail.tabs.history.FilterModel
import tj.alif.mobi.feature.tj.deposits.presentation.viewmodels.uistates.AccountHistoryState

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val historyListUseCase: HistoryListUseCase,
    private val historyDetailUseCase: HistoryDetailUseCase,
    private val receiptPropsUseCase: ReceiptPropsUseCase
) : ViewModel() {


    /**
     * Public and writable. The paginator callbacks always copy it rather than rebuild it, so the
     * loading flag, error and items already loaded carry over between pages.
     */
    var historyListState by mutableStateOf(AccountHistoryState())

    private val _historyDetailState = mutableStateOf(AccountHistoryState())
    val historyDetailState: State<AccountHistoryState> = _historyDetailState

    private val _receiptPropsState = mutableStateOf(AccountHistoryState())
    val receiptPropsState: State<AccountHistoryState> = _receiptPropsState

    var isFiltersSelected: Boolean by mutableStateOf(false)

    /**
     * These filter values are read by onRequest when each page is requested, so a change takes
     * effect on the next load. Empty strings are passed into HistoryListRequest unchanged.
     */
    var accountId by mutableStateOf("")
    var amountData by mutableStateOf(AmountData())
    var dateData by mutableStateOf(DateData())
    var operationType by mutableStateOf("")

    var filterWithContent: List<FilterModel> by mutableStateOf(listOf())


    /**
     * Drops the items loaded so far and sets page back to 1, so the following request uses the
     * current filters against a fresh list.
     */
    private fun resetHistoryList() {
        viewModelScope.launch {
            paginator.reset()
            historyListState = historyListState.copy(
                historyList = listOf(),
                page = 1
            )
        }
    }

    private
    /**
     * The initial key is read once from historyListState at construction, so this property has to
     * stay below historyListState. getNextKey ignores its argument and uses the stored page: when
     * page is 1 it yields 2, and onSuccess then stores 2 as page. Each request asks for 20 items.
     * A page with no items marks endReached. An error also marks it and keeps the items already
     * shown. isEmpty is true only when the combined list is still empty after appending.
     */
    val paginator = PaginatorImpl(
        historyListState.page,
        onLoadUpdated = { loading -> historyListState = historyListState.copy(isLoading = loading) },
        onRequest = { nextPage ->
            Log.d(
                "RequestHistoryDeposit",
                HistoryListRequest(
                    depositId = accountId,
                    operationType = operationType,
                    amountFrom = amountData.amountFrom,
                    amountTo = amountData.amountTo,
                    dateFrom = dateData.dateFrom,
                    dateTo = dateData.dateTo,
                    page = nextPage,
                    perPage = 20
                ).toString()
            )
            historyListUseCase(
                HistoryListRequest(
                    depositId = accountId,
                    operationType = operationType,
                    amountFrom = amountData.amountFrom,
                    amountTo = amountData.amountTo,
                    dateFrom = dateData.dateFrom,
                    dateTo = dateData.dateTo,
                    page = nextPage,
                    perPage = 20
                )
            )
        },
        getNextKey = { _ -> historyListState.page + 1 },
        onError = { error ->
            historyListState = historyListState.copy(error = error, endReached = true)
        },
        onSuccess = { items, newKey ->
            historyListState = historyListState.copy(
                error = "",
                historyList = historyListState.historyList + items,
                page = newKey,
                endReached = items.isEmpty(),
                isEmpty = (historyListState.historyList + items).isEmpty()
            )
        }
    )

    /**
     * Clears the list and page, then requests a first page with the current filters.
     */
    fun getHistoryAndResetList() {
        resetHistoryList()
        getHistoryList()
    }

    /**
     * Each call asks the paginator for one more page, which is appended to historyList.
     */
    fun getHistoryList() {
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    /**
     * Each emission replaces the whole detail state, so Loading or Error discards a detail shown
     * earlier. A Success whose model is null leaves historyDetail null. The collection runs in
     * viewModelScope and ends when the view model is cleared.
     */
    fun getHistoryTransactionDetail(operationId: String) {
        historyDetailUseCase(operationId).onEach {
            when (it) {
                is Resource.Empty -> _historyDetailState.value =
                    AccountHistoryState(isEmpty = true)

                is Resource.Error -> _historyDetailState.value =
                    AccountHistoryState(error = it.message)

                is Resource.Loading -> _historyDetailState.value =
                    AccountHistoryState(isLoading = true)

                is Resource.Success -> _historyDetailState.value =
                    AccountHistoryState(historyDetail = it.model?.payload)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Follows the same pattern as the detail load but takes no argument and fills receiptProps
     * instead.
     */
    fun getReceiptProps() {
        receiptPropsUseCase().onEach {
            when (it) {
                is Resource.Empty -> _receiptPropsState.value =
                    AccountHistoryState(isEmpty = true)

                is Resource.Error -> _receiptPropsState.value =
                    AccountHistoryState(error = it.message)

                is Resource.Loading -> _receiptPropsState.value =
                    AccountHistoryState(isLoading = true)

                is Resource.Success -> _receiptPropsState.value =
                    AccountHistoryState(receiptProps = it.model?.payload)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }

}
