/*
 * Exposes provider categories, provider details, search, top payments, app data and favorites to a
 * screen as LiveData. Most methods create a fresh MutableLiveData on each call, then start a
 * use-case flow or a repository call in viewModelScope, and return that LiveData at once. Each
 * call therefore gives a new observable and a new collection that lasts until the ViewModel is
 * cleared. Four shared streams carry screen state across calls: error text, a shimmer flag, a
 * progress flag and an empty-search signal. backStackList and currentList hold navigation state
 * that callers change directly.
 */
package tj.alif.mobi.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.common.extensions.FavoriteHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.model.provider.IProviders
import tj.alif.mobi.core.model.provider.ProviderBackStackList
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.network.ErrorMessage
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.domain.usecase.providers.GetCategoryByIdUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.domain.usecase.providers.GetTopPaymentsUseCase
import tj.alif.mobi.domain.usecase.providers.SearchCategoriesUseCase
import tj.alif.mobi.repositories.favorite.FavoriteRepository

@HiltViewModel
class ProvidersViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val favoriteRepository: FavoriteRepository,
    private val categoryUseCase: GetCategoriesUseCase,
    private val providersByIdUseCase: GetProvidersByIdUseCase,
    private val categoryByIdUseCase: GetCategoryByIdUseCase,
    private val searchCategoriesUseCase: SearchCategoriesUseCase,
    private val topPaymentsUseCase: GetTopPaymentsUseCase
) : ViewModel() {

    private var error = MutableLiveData<ErrorMessage>()
    /**
     * This class never reads or changes this list, so callers push and pop entries themselves.
     */
    val backStackList: MutableList<ProviderBackStackList> = ArrayList()
    /**
     * A single instance, created with an empty title and list, that addCurrentList overwrites in
     * place, so anyone holding this reference sees every update.
     */
    val currentList = ProviderBackStackList("", ArrayList())

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData

    private val _shimmerLiveData = MutableLiveData<Boolean>()
    val shimmerLiveData: LiveData<Boolean> = _shimmerLiveData

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    private val _emptyProvidersLiveData = MutableLiveData<Unit>()
    val emptyProvidersLiveData: LiveData<Unit> = _emptyProvidersLiveData

    /**
     * Clears and refills the existing list instead of swapping in a new one, so references to
     * currentList.providerList stay valid and entries from the previous call do not pile up.
     */
    fun addCurrentList(title: String, providerList: List<IProviders>) {
        currentList.providerList.clear()
        currentList.providerList.addAll(providerList)
        currentList.title = title
    }

    /**
     * Returns at once; the LiveData gets its value only after the repository call on the IO
     * dispatcher finishes.
     */
    fun createFavorite(favorite: FavoritePayLoad): LiveData<FavoriteModel> {
        val liveData = MutableLiveData<FavoriteModel>()
        // This changes the caller's payload object, and it runs before the JSON is built so the
        // JSON carries the new uuid.
        favorite.apply { uuid = Utils.getCheckoutId() }

        val fieldsJson = JSONObject().apply {
            put("title", favorite.title)
            put("uuid", favorite.uuid)
            put("order", favorite.order)
            put("extraInfo", favorite.extraInfo)
            put("payeeAccount", favorite.payeeAccount)
            put("gate", favorite.gate)
            put("comment", favorite.comment)
            put("operationType", favorite.operationType)
            put("method", favorite.method)
            put("amount", favorite.amount)
            put("serviceId", favorite.serviceId)
            put("serviceParentId", favorite.serviceParentId)
            put("version", favorite.version)
            put("currency", favorite.currency)
            put("providerFuncPrefix", favorite.providerFuncPrefix)
            put("payeeAccountName", favorite.payeeAccountName)
            put("destAddressMethod", favorite.destAddressMethod)
            put("categoryId", favorite.categoryId)
            // The providerFields key is left out of the JSON entirely when the payload has none.
            favorite.providerFields?.let {
                put("providerFields", FavoriteHelper.generateProviderFields(it))
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is required here because this block runs on an IO thread, not the main
            // thread.
            liveData.postValue(favoriteRepository.createFavorite(arrayListOf(fieldsJson), favorite))
        }
        return liveData
    }

    /**
     * Only Success results are posted, so errors or other states leave this LiveData without a
     * value.
     */
    fun findCategoryByID(id: Int): LiveData<CategoriesPayload> {
        val data = MutableLiveData<CategoriesPayload>()
        val flow = categoryByIdUseCase(id)
        flow.onEach { result ->
            if (result is ResultData.Success) {
                data.postValue(result.data)
            }
        }.launchIn(viewModelScope)
        return data
    }

    fun getAppData(): LiveData<AppDataModel> {
        val data = MutableLiveData<AppDataModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // The country code from settings is what gets passed to the repository as the
            // language.
            val language = SettingsHelper.getCountryCode()
            data.postValue(configRepository.getAppData(language))
        }
        return data
    }

    fun getCategories(parentId: Int): LiveData<CategoryPayload> {
        val data = MutableLiveData<CategoryPayload>()
        // Shimmer turns on before collection starts, and the first result of any kind turns it
        // off.
        _shimmerLiveData.postValue(true)
        val flow = categoryUseCase(parentId)
        flow.onEach { result ->
            _shimmerLiveData.postValue(false)
            if (result is ResultData.Success) {
                // Providers with id 0 are left out of the list
                val providers = result.data?.providers?.filter { it.id != 0 }
                // copy keeps every other field of the payload and swaps only the filtered list, so
                // providers with ids 0, 5 and 7 come out as 5 and 7.
                data.postValue(result.data?.copy(providers = providers))
            }
            if (result is ResultData.Error) {
                // Errors go to the shared errorLiveData, not the returned LiveData, so one
                // observer sees failures from every call.
                _errorLiveData.postValue(result.error.message)
            }
        }.launchIn(viewModelScope)
        return data
    }

    fun getFavCategories(): LiveData<Resource<List<FavoriteCategoryPayload>>> {
        return favoriteRepository.getFavCategories().asLiveData()
    }

    fun getProviderByIdFavourite(id: Int): LiveData<ProviderPayloadModel> {
        val data = MutableLiveData<ProviderPayloadModel>()
        // Progress works like the shimmer in getCategories: on before collection, off at the first
        // result.
        _progressLiveData.postValue(true)
        val flow = providersByIdUseCase(id)
        flow.onEach { result ->
            _progressLiveData.postValue(false)
            if (result is ResultData.Success) {
                data.postValue(result.data)
            }
            if (result is ResultData.Error) {
                _errorLiveData.postValue(result.error.message)
            }
        }.launchIn(viewModelScope)
        return data
    }

    fun getTopPayments(): LiveData<List<ProvidersPayload>> {
        val data = MutableLiveData<List<ProvidersPayload>>()
        val flow = topPaymentsUseCase()
        flow.onEach { result ->
            if (result is ResultData.Success) {
                // setValue is allowed here because launchIn(viewModelScope) collects on the main
                // dispatcher.
                data.value = result.data
            }
            if (result is ResultData.Error) {
                // An error gives an empty list, so the observer always gets a value and can hide
                // the section.
                data.value = emptyList()
            }
        }.launchIn(viewModelScope)
        return data
    }

    fun searchCategories(request: CategorySearchRequest): LiveData<CategoryPayload> {
        val data = MutableLiveData<CategoryPayload>()
        val flow = searchCategoriesUseCase(request)
        // Each call builds its own flow, so debounce(300) only drops emissions within this one
        // flow that are followed by another within 300 ms; it does not merge separate calls.
        flow.debounce(300).onEach { result ->
            if (result is ResultData.Success) {
                data.postValue(result.data)
            }
            // An Empty result leaves the returned LiveData unchanged and fires the shared
            // empty-providers signal instead.
            if (result is ResultData.Empty) {
                _emptyProvidersLiveData.postValue(Unit)
            }
        }.launchIn(viewModelScope)
        return data
    }
}
