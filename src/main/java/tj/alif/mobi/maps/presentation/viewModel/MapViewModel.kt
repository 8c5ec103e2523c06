/*
 * Keeps the map screen's state for a Compose UI. A paginated list of map points is loaded through
 * MapUseCase into uiState. A detail panel is filled by one of five detail calls, chosen by service
 * type, into uiStateDetail. A separate whole list for drawing on the map goes into
 * mapsListUiState. The paginator's request lambda reads the filter fields (services, categories,
 * search, cash-out flag, location, offset) each time a page is requested. Callers must therefore
 * set those fields before calling loadNextItems, and reset offset and the list before starting a
 * fresh query.
 */
package tj.alif.mobi.maps.presentation.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.mapkit.geometry.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import tj.alif.mobi.core.common.paginator.PaginatorImpl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.model.maps.MapRequest
import tj.alif.mobi.core.model.maps.MapsParams
import tj.alif.mobi.maps.domain.usecase.MapUseCase
import tj.alif.mobi.maps.presentation.utils.MapsType
import tj.alif.mobi.maps.presentation.viewModel.intents.MapIntents
import tj.alif.mobi.maps.presentation.viewModel.uistates.MapDetailUiState
import tj.alif.mobi.maps.presentation.viewModel.uistates.MapsListUiState
import tj.alif.mobi.maps.presentation.viewModel.uistates.MapsUiState

@HiltViewModel
class MapViewModel @Inject constructor(
    private val mapUseCase: MapUseCase,
) : ViewModel() {

    /**
     * Read when each page request is built and passed to every detail call; while null, the
     * request carries null longitude and latitude.
     */
    var currentUserLocation: Point? by mutableStateOf(null)

    val showDialogSittings = MutableStateFlow(false)
    val showGPSDialogSittings = MutableStateFlow(false)

    private val _uiState = MutableStateFlow(MapsUiState())
    val uiState: StateFlow<MapsUiState> = _uiState.asStateFlow()
    /**
     * Filled asynchronously by getMerchantFilter, so Compose readers recompose when the categories
     * arrive.
     */
    var listMapFilter: List<MapFilterModel> by mutableStateOf(emptyList())
    var filterWithContent: MapFilterModel by mutableStateOf(MapFilterModel())

    var categoriesForCashBack = HashMap<Int, String>()

    private val _uiStateDetail = MutableStateFlow(MapDetailUiState())
    val uiStateDetail: StateFlow<MapDetailUiState> = _uiStateDetail

    private val _mapsListUiState = MutableStateFlow(MapsListUiState())
    val mapsListUiState: StateFlow<MapsListUiState> = _mapsListUiState

    val showBottomSheet = MutableStateFlow(false)
    val showTerminalBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    val selectedTerminalItem = mutableIntStateOf(-1)

    /**
     * Page offset sent with each request; getNextKey derives the next key from it as offset plus
     * 10, for example 0 gives 10, and resets put it back to 0.
     */
    var offset by mutableIntStateOf(0)
    var services: String by mutableStateOf("")
    var categories: Int? by mutableStateOf(null)
    var categorieID: Int? by mutableStateOf(null)

    var search: String by mutableStateOf("")
    var withCashoutFilter: Boolean by mutableStateOf(false)

    var withoutGlobal: Boolean by mutableStateOf(false)

    /**
     * initialKey takes offset's value once, at construction. onRequest instead reads the fields
     * live, so a search of "" is sent as null, and a false cash-out filter is sent as null rather
     * than false, leaving that parameter unset.
     */
    private val paginator = PaginatorImpl(
        initialKey = offset,
        onLoadUpdated = { isLoading ->
            _uiState.update {
                // Mirrors the paginator's loading flag into uiState so the list screen can show a
                // spinner.
                it.copy(
                    loading = isLoading
                )
            }
        },
        onRequest = {
            val mapRequest = MapRequest(
                limit = 10,
                offset = offset,
                services = services,
                withCashOut = if (withCashoutFilter) true else null,
                longitude = currentUserLocation?.longitude,
                latitude = currentUserLocation?.latitude,
                search = if (search != "") search else null,
                categoryId = categorieID,
                categories = categories,
                withoutGlobal = withoutGlobal
            )
            mapUseCase.getMaps(mapRequest)
        },
        getNextKey = {
            offset.plus(10)
        },
        onError = { e ->
            _uiState.update {
                // A null error message becomes "Server error"; the list already loaded is left in
                // place.
                it.copy(
                    error = e ?: "Server error"
                )
            }
        },
        onSuccess = { items, newKey ->
            _uiState.update {
                // Appends each page to the list rather than replacing it. endReached turns true
                // only when a page comes back empty: with 23 results, pages of 10, 10 and 3 leave
                // it false, and only the following empty page sets it.
                it.copy(
                    listMap = _uiState.value.listMap.plus(items),
                    endReached = items.isEmpty(),
                    error = null
                )
            }
        }
    )

    /**
     * Returns listMapFilter's current value at once, before the launched collection has run, so
     * the first call usually returns the old or empty list. The fresh list arrives later through
     * the Compose state.
     */
    fun getMerchantFilter(): List<MapFilterModel> {
        mapUseCase.getMerchantCategories()
            .onEach {
                if (it is Resource.Success)
                    // Only Success changes the filter list, and a null model becomes an empty
                    // list; Loading and Error are ignored.
                    listMapFilter = it.model ?: emptyList()
            }
            .launchIn(viewModelScope)
        return listMapFilter
    }

    /**
     * Unlike the paginated list, this writes to mapsListUiState and replaces the whole list with
     * each result instead of appending pages.
     */
    private fun getListMapForShowMap(
        mapsRequest: MapRequest,
    ) {
        mapUseCase.getListMapForShowMap(mapsRequest)
            .onEach {
                when (it) {
                    is Resource.Error -> {
                        // Clears loading and stores the resource's message; any list shown before
                        // is kept.
                        _mapsListUiState.update { currentState ->
                            currentState.copy(loading = false, error = it.message)
                        }
                    }

                    is Resource.Loading -> {
                        _mapsListUiState.update { currentState ->
                            currentState.copy(loading = true)
                        }
                    }

                    is Resource.Success -> {
                        _mapsListUiState.update { currentState ->
                            currentState.copy(loading = false, listMap = it.model!!)
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Picks the detail call by matching service against the MapsType type strings, and a service
     * matching none of them does nothing. Only the cashback branch uses the string id; the others
     * use itemId. Each call starts its own collection in viewModelScope and does not cancel
     * earlier ones, so a slower earlier result can still update the detail state.
     */
    private fun getMapDetail(id: String, itemId: Int, service: String) {

        if (service == MapsType.SERVICE_POINTS.type) {
            mapUseCase.getMapDetailServicePoint(itemId, currentUserLocation)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            _uiStateDetail.update {
                                // The error text comes from the model inside the Error resource,
                                // not from a resource message as in getListMapForShowMap.
                                it.copy(loading = false, error = resource.model?.message)
                            }
                        }

                        is Resource.Loading -> {
                            _uiStateDetail.update {
                                it.copy(loading = true)
                            }
                        }

                        is Resource.Success -> {
                            val result = resource.model
                            _uiStateDetail.update {
                                // Each branch sets success and fills only its own payload field,
                                // leaving the other payload fields as they were.
                                it.copy(success = true, loading = false, servicePoint = result?.payload)
                            }
                        }
                        else -> Unit
                    }
                }
                .launchIn(viewModelScope)
        } else if (service == MapsType.ATMS.type) {
            mapUseCase.getMapDetailAtm(itemId, currentUserLocation)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            _uiStateDetail.update {
                                it.copy(loading = false, error = resource.model?.message)
                            }
                        }

                        is Resource.Loading -> {
                            _uiStateDetail.update {
                                it.copy(loading = true)
                            }
                        }

                        is Resource.Success -> {
                            val result = resource.model
                            _uiStateDetail.update {
                                it.copy(success = true,loading = false, atm = result?.payload)
                            }
                        }
                        else -> Unit
                    }
                }
                .launchIn(viewModelScope)
        } else if (service == MapsType.TERMINALS.type) {
            mapUseCase.getMapDetailTerminal(itemId, currentUserLocation)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            _uiStateDetail.update {
                                it.copy(loading = false, error = resource.model?.message)
                            }
                        }

                        is Resource.Loading -> {
                            _uiStateDetail.update {
                                it.copy(loading = true)
                            }
                        }

                        is Resource.Success -> {
                            val result = resource.model
                            _uiStateDetail.update {
                                it.copy(success = true, loading = false, terminal = result?.payload)
                            }
                        }
                        else -> Unit
                    }
                }
                .launchIn(viewModelScope)
        } else if (service == MapsType.CASHBACK.type) {
            // Cashback details are looked up by the string id instead of the numeric itemId.
            mapUseCase.getMapDetailCashBack(id, currentUserLocation)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            _uiStateDetail.update {
                                it.copy(loading = false, error = resource.model?.message)
                            }
                        }

                        is Resource.Loading -> {
                            _uiStateDetail.update {
                                it.copy(loading = true)
                            }
                        }

                        is Resource.Success -> {
                            val result = resource.model
                            _uiStateDetail.update {
                                it.copy(success = true, loading = false, cashBacks = result?.payload)
                            }
                        }
                        else -> Unit
                    }
                }
                .launchIn(viewModelScope)
        } else if (service == MapsType.MERCHANTS.type) {
            mapUseCase.getMapDetailMerchant(itemId, currentUserLocation)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            _uiStateDetail.update {
                                it.copy(loading = false, error = resource.model?.message)
                            }
                        }

                        is Resource.Loading -> {
                            _uiStateDetail.update {
                                it.copy(loading = true)
                            }
                        }

                        is Resource.Success -> {
                            val result = resource.model
                            _uiStateDetail.update {
                                it.copy(success = true, loading = false, merchant = result?.payload)
                            }
                        }
                        else -> Unit
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Copies the params into the fields onRequest reads, then asks the paginator for the next
     * page. It does not reset offset or the list, so on its own it appends to what is already
     * shown.
     */
    private fun newGetMaps(params: MapsParams,currentUserLocation: Point?) {
        services = params.services
        categories = params.categoriesFromFilter
        categorieID = params.categoriesIDFromFilter
        withCashoutFilter = params.terminalTypeFromFilter
        withoutGlobal = params.withoutGlobal
        this.currentUserLocation = currentUserLocation
        viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    /**
     * offset is zeroed right away, but the paginator reset and list clear run inside a launched
     * coroutine.
     */
    private fun resetMapList() {
        offset = 0
        viewModelScope.launch {
            paginator.reset()
            _uiState.update {
                it.copy(listMap = emptyList())
            }
        }
    }

    fun getCashBackBaseUrl(): String = mapUseCase.getCashBackBaseUrl()

    /**
     * Holds the pending debounced search so the next call can cancel it.
     */
    private var searchJob: Job? = null

    // Waits briefly, then reloads the list from the first page
    fun getMapBySearch() {
        // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Each call cancels the previous one, so only the latest call does its reset and reload.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce: typing three letters 200 ms apart cancels the first two jobs, so one
            // reload runs 500 ms after the last letter.
            delay(500)
            offset = 0
            paginator.reset()
            _uiState.update {
                it.copy(listMap = emptyList())
            }
            // The query comes from the search field at request time, so search must be set before
            // or during the delay.
            paginator.loadNextItems()
        }
    }

    /**
     * Clears the list and offset, then loads the first page with the given filters. Parameters
     * left at their defaults clear any earlier category, cash-out and global filters.
     */
    fun getMapsAndResetList(
        services1: String,
        categories: Int? = null,
        categoriesIDFromFilter: Int? = null,
        terminalTypeFromFilter: Boolean = false,
        withoutGlobal: Boolean = false,
        withAlif: Boolean = false
    ) {
        resetMapList()
        this.withoutGlobal = withoutGlobal
        val params = MapsParams(
            services = services1,
            categoriesFromFilter = categories,
            categoriesIDFromFilter = categoriesIDFromFilter,
            terminalTypeFromFilter = terminalTypeFromFilter,
            withoutGlobal = withoutGlobal,
            withAlif = withAlif
        )
        // Passes the stored location, so the user's location stays as it was for the new query.
        newGetMaps(params, currentUserLocation)
    }

    /**
     * Routes UI intents: opening the terminal-type sheet, loading or clearing the detail sheet,
     * appending a page of the list, or loading the list shown on the map.
     */
    fun onEventDispatcher(mapIntents: MapIntents) {
        when (mapIntents) {
            is MapIntents.OpenTerminalTypeBottomSheet -> showTerminalBottomSheet.value = true
            is MapIntents.LoadMapDetailBottomSheet -> {
                with(mapIntents) {
                    getMapDetail(storeID, itemId, service)
                }
                // The sheet is shown at once, while the detail request is still loading.
                showBottomSheet.value = true
            }

            is MapIntents.ClearStateDetailScreen -> {
                showBottomSheet.value = false
                _uiStateDetail.update {
                    // Positional arguments set the first two properties to false and the next six
                    // to null. Reordering MapDetailUiState's constructor parameters would change
                    // what this clears.
                    it.copy(false, false, null, null, null, null, null, null)
                }
            }

            is MapIntents.LoadMapsList -> {
                // No reset happens here, so the loaded page is appended to the current list using
                // the intent's params and location.
                newGetMaps(mapIntents.params, mapIntents.location)
            }

            is MapIntents.LoadMapsListForMap -> {
                getListMapForShowMap(mapIntents.mapRequest)
            }
        }
    }
}
