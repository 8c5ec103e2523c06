/*
 * Backs a favorites screen. It keeps a live list of saved favorites mirrored from the repository's
 * flow, and exposes one-shot calls that each create a fresh LiveData, start a coroutine in
 * viewModelScope and post the single result into it. Create and update build a JSON object from
 * the favorite's fields and pass it, wrapped in a one-element list, to the repository together
 * with the model. Progress and error LiveData are shared, and only the provider lookup writes to
 * them. Callers must observe the LiveData returned by each call, because every call makes a new
 * instance.
 */
package tj.alif.mobi.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.fav.toFavoritePayloadList
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.repositories.favorite.FavoriteRepository

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    private val configRepository: ConfigRepository,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {

    private val _errorLiveData = MutableLiveData<String?>()
    val errorLiveData: LiveData<String?> = _errorLiveData

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> get() = _progressLiveData

    private val _favorites = MutableLiveData<List<FavoritePayLoad?>>(emptyList())
    val favorites: LiveData<List<FavoritePayLoad?>> get() = _favorites

    /**
     * Collection starts at construction and lasts until viewModelScope is cancelled. Each emission
     * replaces the whole list through postValue, so emissions may come from any thread.
     */
    init {
        favoriteRepository.getFavorites()
            .onEach { list ->
                _favorites.postValue(list.toFavoritePayloadList())
            }.launchIn(viewModelScope)
    }

    /**
     * Countries are matched by IBAN prefix: an item with code "AB" matches "AB12...". Every BYIBAN
     * option of every matching country is posted, so with several matches the observer may see
     * only the last one. With no match, nothing is posted and the LiveData stays unset.
     */
    fun getUIModel(iban: String): LiveData<UiTransferCategoryModel?> {
        val liveData = MutableLiveData<UiTransferCategoryModel?>()

        viewModelScope.launch {
            configRepository.getTransferCountries().collect { resource ->
                if (resource is Resource.Success) {
                    resource.model?.forEach{ item ->
                        if (iban.startsWith(item.code)) {
                            item.options?.forEach { item2 ->
                                if (item2.type ==  TransferCategory.BYIBAN.type) {
                                    liveData.postValue(item2)
                                }
                            }
                        }
                    }
                }
            }
        }
        return liveData
    }

    fun favorites(): LiveData<AppDataModel?> {
        val liveData = MutableLiveData<AppDataModel?>()
        viewModelScope.launch(Dispatchers.IO) {
            // Posts whatever getAppData returns, null included, from the IO dispatcher.
            liveData.postValue(configRepository.getAppData(""))
        }
        return liveData
    }

    fun getProviderById(id: Int): LiveData<ProviderPayloadModel?> {
        val liveData = MutableLiveData<ProviderPayloadModel?>()
        // Progress is raised before the flow starts. Every later emission lowers it, whatever its
        // result type.
        _progressLiveData.postValue(true)
        providersByIdUseCase.invoke(id).onEach { result ->
            _progressLiveData.postValue(false)
            if (result is ResultData.Success) {
                liveData.postValue(result.data)
            }
            // A failure goes only to the shared errorLiveData, so the LiveData returned for this
            // call stays empty on error.
            if (result is  ResultData.Error) _errorLiveData.postValue(result.error.message)
        }.launchIn(viewModelScope)
        return liveData
    }

    fun updateFavoriteOrder(favoriteList: List<FavoritePayLoad>) {
        // Fire-and-forget: no result or failure is reported back to the caller.
        viewModelScope.launch(Dispatchers.IO) {
            favoriteRepository.updateFavoriteOrder(favoriteList)
        }
    }

    fun deleteFavoriteById(uuid: String): LiveData<FavoriteModel?> {
        val liveData = MutableLiveData<FavoriteModel?>()
        viewModelScope.launch(Dispatchers.IO) {
            liveData.postValue(favoriteRepository.deleteFavorite(uuid))
        }
        return liveData
    }

    fun updateFavorite(favorite: FavoritePayLoad): LiveData<FavoriteModel?> {
        val liveData = MutableLiveData<FavoriteModel?>()
        // The JSON is built on the caller's thread before the launch, so it captures the favorite
        // as it is at call time. Unlike create, it sends toView and omits providerFuncPrefix. Any
        // value passed as null is left out, because JSONObject.put with null removes the key.
        val paramObject = JSONObject().apply {
            put("title", favorite.title)
            put("uuid", favorite.uuid)
            put("order", favorite.order)
            put("payeeAccount", favorite.payeeAccount)
            put("gate", favorite.gate)
            put("comment", favorite.comment)
            put("method", favorite.method)
            put("amount", favorite.amount)
            put("serviceId", favorite.serviceId)
            put("serviceParentId", favorite.serviceParentId)
            put("version", favorite.version)
            put("toView", favorite.toView)
            put("extraInfo", favorite.extraInfo)
            put("operationType", favorite.operationType)
            put("currency", favorite.currency)
            put("payeeAccountName", favorite.payeeAccountName)
            put("destAddressMethod", favorite.destAddressMethod)
            favorite.providerFields?.let { put("providerFields", fieldsToJson(it)) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            paramObject.apply {
                // apply only exposes paramObject as this, and the repository receives it as the
                // sole element of an ArrayList.
                liveData.postValue(favoriteRepository.updateFavorite(arrayListOf(this), favorite))
            }
        }
        return liveData
    }

    fun createFavorite(favorite: FavoritePayLoad): LiveData<FavoriteModel?> {
        val liveData = MutableLiveData<FavoriteModel?>()
        // The new uuid is written into the caller's object before the JSON is built. Both the
        // "uuid" key and the model passed to the repository therefore carry the same id.
        favorite.uuid = Utils.getCheckoutId()
        val paramObject = JSONObject().apply {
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
            favorite.providerFields?.let { put("providerFields", fieldsToJson(it)) }
        }
        viewModelScope.launch(Dispatchers.IO) {
            paramObject.apply {
                liveData.postValue(favoriteRepository.createFavorite(arrayListOf(this), favorite))
            }
        }
        return liveData
    }

    /**
     * Each field becomes one object holding only its id and value, in list order. Two fields (1,
     * "x") and (2, "y") give [{"id":1,"value":"x"},{"id":2,"value":"y"}]. An empty list gives an
     * empty array.
     */
    fun fieldsToJson(arr: List<ProviderFieldsModel>): JSONArray {
        val array = JSONArray()
        arr.forEach {
            array.put(JSONObject().apply {
                put("id", it.id)
                put("value", it.value)
            })
        }
        return array
    }
}
