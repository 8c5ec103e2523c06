package tj.alif.mobi.installment.presentation.viewmodels

import tj.alif.mobi.core.database.di.IoDispatcher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentMerchantAddress
import tj.alif.mobi.core.model.identification.InstallmentMerchantConditions
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.Merchant
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.installment.data.paging.DefaultPaginator
import tj.alif.mobi.installment.data.paging.PagerState
import tj.alif.mobi.installment.data.repository.InstallmentMainRepository
import tj.alif.mobi.installment.data.repository.MerchantRepository
import tj.alif.mobi.installment.presentation.viewmodels.uistates.SearchWidgetState

@HiltViewModel
class MerchantViewModel @Inject constructor(
    @IoDispatcher private val IoDispatcher: CoroutineDispatcher,
    private val merchantRepository: MerchantRepository,
    private val installmentMainRepository: InstallmentMainRepository
) : ViewModel() {

    /**
     * SearchWidgetState load merchant
     * Default = CLOSED
     */
    private val _searchWidgetState: MutableState<SearchWidgetState> =
        mutableStateOf(value = SearchWidgetState.CLOSED)
    val searchWidgetState: State<SearchWidgetState> = _searchWidgetState

    /**
     * SearchWidgetState search text load merchant
     * Default = empty
     */
    private val _searchTextState: MutableState<String> = mutableStateOf("")
    val searchTextState: State<String> = _searchTextState

    /**
     * Merchants
     * data paging
     */
    private val _merchants = MutableStateFlow<PagingData<Merchant>>(value = PagingData.empty())
    private val merchants: StateFlow<PagingData<Merchant>> = _merchants


    /**
     * _merchantConditions state flow resource for
     * merchant conditions and merchant condition state flow
     */
    private val _merchantConditions = MutableStateFlow<Resource<List<InstallmentMerchantConditions>>>(
        value = Resource.Empty()
    )
    val merchantConditions: StateFlow<Resource<List<InstallmentMerchantConditions>>> = _merchantConditions


    /**
     * _merchantAddress state flow resource for
     * merchant address and merchant address state flow
     */
    private val _merchantAddress = MutableStateFlow<Resource<List<InstallmentMerchantAddress>>>(
        value = Resource.Empty()
    )
    val merchantAddress: StateFlow<Resource<List<InstallmentMerchantAddress>>> = _merchantAddress

    /**
     * State pager
     * data single object state
     */
    var state by mutableStateOf(value = PagerState())

    /**
     * Merchants regions list
     * from the installment main app model
     * regions list
     */
    val regionsList: MutableList<Region> = mutableStateListOf()

    /**
     * Merchant Category
     * merchants category list
     */
    val merchantCategory = mutableListOf<MerchantCategory>()

    private var merchantsJob: Job? = null

    /**
     * Initializers and init blocks run in declaration order, so paginator is not yet set here.
     * These calls must not touch it.
     */
    init {
        getInstallmentApp()
        loadMerchantCategories()
    }


    /**
     * Paginator
     * For paginator merchants
     */
    private val paginator = DefaultPaginator(
        initialKey = state.page,
        onLoadUpdated = { isLoading -> state = state.copy(isLoading = isLoading) },
        onRequest = { _, tags, limit, page, region, query ->
            merchantRepository.getMerchantAsync(tags, region, query, limit, page)
        },
        getNextKey = { state.page + 1 },
        onError = { error -> state = state.copy(error = error?.localizedMessage) },
        onSuccess = { items, newKey ->
            state = state.copy(
                items = state.items + items,
                page = newKey,
                isEndReached = items.isEmpty()
            )
        }
    )

    /**
     * Get installment main app information
     * response data installmentmainapp model
     * @see InstallmentRegionsModel
     */
    private fun getInstallmentApp() {
        viewModelScope.launch(context = IoDispatcher) {
            installmentMainRepository.getInstallmentApp().collect { result ->
                when(result) {
                    is Resource.Success -> {
                        // A null model, payload or regions leaves the list unchanged.
                        result.model?.payload?.regions?.let {
                            // Each Success emission replaces the list contents on the main thread.
                            // It is Compose state, so filling it triggers recomposition.
                            withContext(Dispatchers.Main) {
                                regionsList.clear()
                                regionsList.addAll(it)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Merchant async paging on
     * @param tags category on list
     * @param region regions on list merchants
     * @param query search merchants
     * @param page number for request
     * @param isReload resets the pager state before loading
     * @param isSearch waits 300 ms before the request
     */
    fun getMerchantsAsync(
        tags: String,
        region: String,
        query: String,
        page: Int,
        isReload: Boolean,
        isSearch: Boolean = false
    ) {
        // Reset runs on the caller's thread before the coroutine starts, so the UI shows loading
        // and an empty list at once. page returns to the PagerState default.
        if (isReload) state = PagerState(isLoading = true, items = listOf())
        val previousJob = if (isReload || isSearch) merchantsJob else null
        merchantsJob = viewModelScope.launch(IoDispatcher) {
            // The earlier request is ended before this one starts, so its result is not appended.
            previousJob?.cancelAndJoin()
            // With isSearch, the request starts 300 ms after the call.
            if (isSearch) delay(300)
            // Each request asks for 10 items.
            paginator.loadNextItems(tags, 10, page, region, query)
        }
    }



    /**
     * Get merchant address async
     * @param merchantId installment merchant id
     * @param region merchant region
     */
    fun getMerchantsAddress(merchantId: Int, region: String) {
        viewModelScope.launch(IoDispatcher) {
            merchantRepository.getMerchantAddress(
                merchantId = merchantId,
                region = region
            ).collect{
                // Every Resource the repository emits is forwarded, including non-success ones. A
                // new call's results replace those of the previous merchant.
                _merchantAddress.emit(value = it)
            }
        }
    }

    /**
     * Get merchant condition
     * @param merchantId installment merchant id
     */
    fun getMerchantCondition(merchantId: Int) {
        viewModelScope.launch(IoDispatcher) {
            merchantRepository.getMerchantConditions(
                merchantId = merchantId
            ).collect {
                _merchantConditions.emit(value = it)
            }
        }
    }

    /**
     * Update searchTextState
     * value
     */
    fun updateSearchTextState(newValue: String) {
        _searchTextState.value = newValue
    }

    /**
     * Update searchWidgetState
     * value
     */
    fun updateSearchWidgetState(newValue: SearchWidgetState) {
        _searchWidgetState.value = newValue
    }

    /**
     * Load merchant categories
     */
    private fun loadMerchantCategories() {
        viewModelScope.launch(IoDispatcher) {
            installmentMainRepository.getCategories().collect{ result ->
                when(result) {
                    is Resource.Success -> {
                        result.model?.let {
                            // Each Success emission replaces the list contents on the main thread.
                            withContext(Dispatchers.Main) {
                                merchantCategory.clear()
                                merchantCategory.addAll(it)
                            }
                        }
                    }
                    else -> {}
                }

            }
        }
    }
}
