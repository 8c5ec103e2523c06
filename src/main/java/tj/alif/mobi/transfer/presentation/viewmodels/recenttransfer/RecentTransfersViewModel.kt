/*
 * Loads a paged list of recent card transfers from TransferUseCase, filtered by the current search
 * text, and exposes it as pagingState. Intents enter through onEventDispatcher. The load intent
 * reloads at once. The search intent stores the query and reloads through one debounced collector
 * after typing pauses. Each reload cancels the previous load job, because collecting the paging
 * flow suspends until it is cancelled.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.recenttransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase

@HiltViewModel
class RecentTransfersViewModel @Inject constructor(private val transferUseCase: TransferUseCase) : ViewModel() {
    private val _uiState = MutableStateFlow(RecentTransfersUIState())
    val uiState: StateFlow<RecentTransfersUIState> = _uiState

    private val _searchTextState = MutableStateFlow("")
    val searchTextState: StateFlow<String> = _searchTextState

    private var loadJob: Job? = null
    private var searchJob: Job? = null

    private fun reload() {
        // Cancel first, or the old collector would keep writing stale pages into _pagingState.
        loadJob?.cancel()
        loadJob = viewModelScope.launch { getRecentTransfers() }
    }


    private val _pagingState = MutableStateFlow<PagingData<FrequentTransferData>>(PagingData.empty())

    val pagingState : StateFlow<PagingData<FrequentTransferData>>
            = _pagingState

    init {
        onEventDispatcher(RecentTransfersIntent.GetRecentTransfers)
    }


    private suspend fun getRecentTransfers(){
        // Show loading for refresh, prepend and append until the first page arrives.
        _pagingState.value = PagingData.empty(
            sourceLoadStates = LoadStates(
                LoadState.Loading,
                LoadState.Loading,
                LoadState.Loading
            )
        )
        // The search text is read when the call is made, so a reload uses the query current at
        // that moment.
        transferUseCase.getRecentTransfers(FrequentTransferRequest(
            destAccountType = "card",
            search = searchTextState.value,
            limit = 20
        )).cachedIn(viewModelScope)
            .collect{ data -> _pagingState.value = data}
    }

    fun onEventDispatcher(intent:RecentTransfersIntent){
        when(intent){
            RecentTransfersIntent.GetRecentTransfers->{
                reload()
            }

            is RecentTransfersIntent.GetRecent->{
                _searchTextState.value = intent.query
                // The collector starts only once. The StateFlow drops a repeated equal query, and
                // debounce waits 1000 ms. So typing "a" then "ab" within a second triggers one
                // reload, with "ab".
                if (searchJob == null) searchJob = _searchTextState.debounce(1000).onEach {
                    reload()
                }.launchIn(viewModelScope)
            }
        }
    }

}
