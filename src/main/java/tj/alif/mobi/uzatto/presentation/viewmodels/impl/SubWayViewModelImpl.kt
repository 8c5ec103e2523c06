/*
 * Drives a subway station picker for ATTO payments. On construction it starts collectors in
 * viewModelScope for cached lines, all stations, cached favorites and top ATTO merchant transfers,
 * and writes their results into the shared uiState or into a separate paging flow. UI intents
 * arrive through eventDispatcher, which updates uiState and then restarts the collectors that the
 * new state needs. Each station collector is kept in a Job field and cancelled before it is
 * replaced, so only the newest line choice or search writes the stations list. Creating or
 * deleting a favorite sets loading to true, then clears it, and sets errorText on error.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.core.model.transfer.FrequentTransferRequest
import tj.alif.mobi.domain.usecase.transfer.TransferUseCase
import tj.alif.mobi.uzatto.domain.usecases.AttoUseCase
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayIntent
import tj.alif.mobi.uzatto.presentation.viewmodels.uistates.SubwayUIState

@HiltViewModel
class SubWayViewModelImpl @Inject constructor(
    private val useCase: AttoUseCase,
    private val transferUseCase: TransferUseCase,
) : ViewModel() {
    /**
     * This flow is public and mutable. Every write here goes through update with copy, so each
     * collector changes only its own fields and leaves the others in place.
     */
    val uiState = MutableStateFlow(SubwayUIState())

    /**
     * Paging data is kept apart from uiState and exposed read-only through pagingState.
     */
    private val _pagingState =
        MutableStateFlow(PagingData.empty<FrequentTransferData>())
    val pagingState: StateFlow<PagingData<FrequentTransferData>> = _pagingState

    /**
     * Holds the line-stations collector so getStations can cancel the old one before starting a
     * new one.
     */
    private var stationsJob: Job? = null
    /**
     * searchStationWith cancels this job and LoadAllStations recreates it.
     */
    private var allStationsJob: Job? = null
    private var favoritesJob: Job? = null
    private var searchJob: Job? = null

    /**
     * Publishes an empty PagingData first, with refresh, prepend and append all set to Loading, so
     * the list shows loading before any page arrives. It then collects the top transfers to
     * merchant accounts on the ATTO gate, cached in viewModelScope, and each emitted PagingData
     * replaces the current value.
     */
    private fun loadTopATTOTransfers() {
        viewModelScope.launch {
            _pagingState.value =
                PagingData.empty(
                    LoadStates(
                        LoadState.Loading,
                        LoadState.Loading,
                        LoadState.Loading
                    )
                )
            transferUseCase.loadTopTransfers(
                FrequentTransferRequest(
                    destAccountType = "merchant",
                    destAccountGate = Gate.ATTO.type
                )
            )
                .cachedIn(viewModelScope)
                .collect {
                    _pagingState.value = it
                }
        }

    }

    /**
     * Starts every startup load before setting selectedLine to allItems. The all-stations
     * collector checks selectedLine when each emission arrives, not when it is launched.
     */
    init {
        loadSubway()
        getLines()
        getAllStations()
        getCachedFavorites()
        loadTopATTOTransfers()
        // No favorites cached yet: fetch the pinned stations from the backend
        if (uiState.value.favoriteData.isEmpty()) {
            // The flow is only launched here and its emissions are not read in this class.
            useCase.loadPinnedStations(
                "paymentQrPinned",
                ""
            )
                .launchIn(
                    viewModelScope
                )
        }
        // Selecting allItems lets getAllStations' emissions fill the stations list at startup.
        uiState.update {
            it.copy(
                isShowFrequents = true,
                selectedLine = uiState.value.allItems
            )
        }
    }

    /**
     * Runs inside viewModelScope, so it is cancelled with the view model. Its result is not read
     * here.
     */
    private fun loadSubway() {
        viewModelScope.launch {
            useCase.loadSubway()

        }
    }

    /**
     * Every cached-lines emission replaces subwayLines, with null mapped to an empty list. It also
     * sets isShowFrequents back to true, even after a non-empty search has hidden the frequents.
     */
    private fun getLines() {
        useCase.getCachedLinesFromCache().onEach { cachedList ->
            uiState.update {
                it.copy(
                    subwayLines = cachedList ?: emptyList(),
                    isShowFrequents = true
                )
            }
        }.launchIn(viewModelScope)
    }


    /**
     * A null UUID is stored as an empty string. DeleteMainSelectedStation later passes this value
     * on as it is.
     */
    private fun getStationUUID(stationId: String) {
        useCase.getStationUUID(stationId).onEach { uuid ->
            uiState.update {
                it.copy(
                    stationUUID = uuid ?: ""
                )
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Reads selectedLine when it is called, so callers must update selectedLine first, as
     * GetNextStation and LoadAllStations do.
     */
    private fun getStations() {
        stationsJob?.cancel()
        stationsJob = useCase.getCachedStations(
            uiState.value.selectedLine
        ).onEach { cachedList ->
            uiState.update {
                it.copy(
                    stations = cachedList ?: emptyList()
                )
            }
        }.launchIn(viewModelScope)
    }


    private fun getAllStations() {
        // Emissions are applied only while allItems is selected, so they never overwrite a single
        // line's stations. A search cancels this collector, so it cannot overwrite search results.
        allStationsJob?.cancel()
        allStationsJob = useCase.getAllStations().onEach { list ->
            if (uiState.value.selectedLine == uiState.value.allItems) {
                uiState.update {
                    it.copy(
                        stations = list ?: emptyList()
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each emission replaces favoriteData unchanged. The init check on favoriteData reads whatever
     * value is present at that moment.
     */
    private fun getCachedFavorites() {
        favoritesJob?.cancel()
        favoritesJob = useCase.getCachedFavorites().onEach { list ->
            uiState.update {
                it.copy(
                    favoriteData = list
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The single entry point for UI intents. Each branch updates uiState first and then starts any
     * flows whose inputs depend on that new state.
     */
    fun eventDispatcher(intent: SubwayIntent) {
        when (intent) {
            is SubwayIntent.LoadAllStations -> {
                uiState.update {
                    it.copy(
                        selectedLine = uiState.value.allItems
                    )
                }
                // getStations runs with allItems selected. Re-running getAllStations restores the
                // all-stations collector that a search cancels.
                getStations()
                getAllStations()
                getCachedFavorites()
            }

            is SubwayIntent.SelectedStation -> {
                uiState.update {
                    it.copy(
                        selectedStationId = intent.id,
                        selectedStationName = intent.name,
                        selectedParentLine = intent.parentName
                    )
                }
                // The id is looked up as a String. The resulting UUID is what
                // DeleteMainSelectedStation deletes.
                getStationUUID(
                    stationId = intent.id.toString()
                )
            }

            is SubwayIntent.GetNextStation -> {
                uiState.update {
                    it.copy(
                        selectedLine = intent.line
                    )
                }
                getStations()
            }

            is SubwayIntent.DeleteSelectedStation -> {
                deleteFromFavorites(
                    uuid = intent.uuid,
                    stationId = intent.stationId
                )
            }
            is SubwayIntent.SetAsPinnedStation -> {
                // Pins the currently selected station. parentId becomes the favorite's order and
                // stationColor becomes its extraInfo.
                createAttoFavorite(intent.parentId, intent.stationColor)
            }
            is SubwayIntent.ChangeErrorMessage -> {
                uiState.update {
                    it.copy(
                        errorText = intent.message
                    )
                }
            }

            is SubwayIntent.ShowFrequents -> {
                uiState.update {
                    it.copy(
                        isShowFrequents = intent.value
                    )
                }
            }

            is SubwayIntent.DeleteMainSelectedStation -> {
                // Uses the station stored by the last SelectedStation intent rather than the
                // values carried by the intent.
                deleteFromFavorites(
                    uuid = uiState.value.stationUUID,
                    stationId = uiState.value.selectedStationId.toString()
                )
            }

            is SubwayIntent.ChangeSearchFocus -> {
                uiState.update {
                    it.copy(
                        showSearKeyboard = intent.value
                    )
                }
            }

            is SubwayIntent.Search ->{
                uiState.update {
                    it.copy(
                        showSearKeyboard = true,
                        searchText = intent.query
                    )
                }
                // The query is stored in searchText as typed; searchStationWith lowercases it only
                // for the lookup.
                searchStationWith(intent.query)
            }
        }
    }

    /**
     * Switches to allItems and cancels the all-stations collector so its emissions cannot
     * overwrite the results. It also cancels any earlier search. Example: "Ab" is searched as "ab"
     * and hides the frequents, while "" shows them again.
     */
    private fun searchStationWith(searchQuery: String){
        uiState.update {
            it.copy(
                selectedLine = uiState.value.allItems
            )
        }

        allStationsJob?.cancel()
        searchJob?.cancel()
        searchJob = useCase.searchStationWith(searchQuery.lowercase()).onEach { queriedList ->
            uiState.update {
                it.copy(
                    stations = queriedList ?: emptyList()
                )
            }
        }.launchIn(viewModelScope)

        uiState.update {
            it.copy(
                isShowFrequents = searchQuery.isEmpty()
            )
        }
    }

    /**
     * The payee fields come from the selected-station fields in uiState, so SelectedStation must
     * run before SetAsPinnedStation for the favorite to point at the intended station.
     */
    private fun createAttoFavorite(
        id: Int,
        color: String
    ) {
        val favoriteData = FavoriteData(
            payeeAccount = uiState.value.selectedStationId.toString(),
            title = uiState.value.selectedStationName,
            payeeAccountName = uiState.value.selectedParentLine,
            gate = "atto",
            operationType = "paymentQr",
            type = "paymentQrPinned",
            method = "null",
            order = id,
            extraInfo = color
        )
        // loading stays true until the flow emits Success or Error, because only those two results
        // change state below.
        uiState.update {
            it.copy(
                loading = true
            )
        }
        useCase.createFavorite(favoriteData).onEach { result ->
            if (result is ResultData.Success) {
                result.data.let {
                    // Reloads the current line's stations after a successful pin.
                    getStations()
                    uiState.update {
                        it.copy(
                            loading = false
                        )
                    }
                }
            }

            // An error without a message clears errorText to an empty string instead of leaving
            // the old text.
            if (result is ResultData.Error) {
                result.error.let { error ->
                    uiState.update {
                        it.copy(
                            loading = false,
                            errorText = error.message ?: ""
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Uses the same loading and error handling as createAttoFavorite. Unlike creation, a
     * successful delete does not reload stations here.
     */
    private fun deleteFromFavorites(
        uuid: String,
        stationId: String
    ) {
        uiState.update {
            it.copy(
                loading = true
            )
        }
        useCase.deleteFavorites(uuid = uuid, stationId = stationId)
            .onEach { response ->
                if (response is ResultData.Success) {
                    response.data.let {
                        uiState.update {
                            it.copy(
                                loading = false
                            )
                        }
                    }
                }
                if (response is ResultData.Error) {
                    response.error.let { error ->
                        uiState.update {
                            it.copy(
                                loading = false,
                                errorText = error.message ?: ""
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
