/*
 * Builds the JSON request bodies for creating, updating and checking favorites from a
 * FavoritePayLoad and provider data, hands them to the favorite and payment repositories, and
 * returns each answer as a new LiveData for that one call. The UI writes fieldsJson, account and
 * selectedPrefix. generateProviderFields, paymentCheck and getDestAccount read them, and
 * generateProviderFields can also overwrite account. fieldsJson must hold an array, not null,
 * whenever generateProviderFields or fieldsValidated runs, because both unwrap it with !!.
 */
package tj.alif.mobi.favorite.myHouse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import tj.alif.mobi.common.extensions.FavoriteHelper
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.CreateFavCategoryModel
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.FavoritesBalanceModel
import tj.alif.mobi.core.model.payment.ProviderCheckModel
import tj.alif.mobi.core.model.payment.TrancheModel
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.repositories.favorite.FavoriteRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class MyHouseViewModel @Inject constructor(
    private val favoriteRepository: FavoriteRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {
    //error
    private val _errorLiveData = MutableLiveData<String>()
    /**
     * Only getProviderById posts here, and it posts the message of the error it receives.
     */
    val errorLiveData: LiveData<String> = _errorLiveData

    //loading
    private val _progressLiveData = MutableLiveData<Boolean>()
    /**
     * Set to true when getProviderById starts and back to false on every result it emits, whether
     * success or error.
     */
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    /**
     * Holds an array of objects with "id" and "val" keys. An empty array means the fields have not
     * been filled yet.
     */
    val fieldsJson = MutableLiveData(JSONArray())
    /**
     * Raw account text from the UI. It may contain spaces, which paymentCheck strips before
     * sending.
     */
    val account = MutableLiveData<String>()
    val amount = MutableLiveData("")
    /**
     * Put in front of the account value, for example prefix "7" with account "12 34" gives "71234"
     * in paymentCheck.
     */
    var selectedPrefix = ""

    /**
     * Takes one of two paths. If fieldsJson is non-empty, it returns that same array instance and
     * updates account. Otherwise it builds a one-element array from the id of the first provider
     * field and the prefixed account.
     */
    private fun generateProviderFields(providerData: ProvidersPayload): JSONArray {
        if (fieldsJson.value!!.length() > 0) {
            // fields are already filled: sync the account with them and reuse them
            account.value = getDestAccount()
            return fieldsJson.value!!
        }
        val json = JSONObject()
        val arr = JSONArray()
        // In org.json, putting a null value removes the key, so a missing field id leaves this
        // object without an "id".
        json.put("id", providerData.fields?.get(0)?.id)
        json.put("val", selectedPrefix + account.value?.replaceSpace())
        arr.put(json)
        return arr
    }

    //region Create new favorite
    fun createFavorite(favorite: FavoritePayLoad, providerData: ProvidersPayload): LiveData<FavoriteModel> {
        val result = MutableLiveData<FavoriteModel>()
        // A fresh checkout id is written onto the caller's object, so the JSON and the favorite
        // given to the repository carry the same uuid.
        favorite.uuid = Utils.getCheckoutId()
        val json = JSONObject()
        json.put("title", favorite.title)
        json.put("uuid", favorite.uuid)
        json.put("order", favorite.order)
        json.put("extraInfo", favorite.extraInfo)
        json.put("payeeAccount", favorite.payeeAccount)
        json.put("gate", favorite.gate)
        json.put("comment", favorite.comment)
        json.put("operationType", favorite.operationType)
        json.put("method", favorite.method)
        json.put("amount", favorite.amount)
        json.put("serviceId", favorite.serviceId)
        json.put("serviceParentId", favorite.serviceParentId)
        json.put("version", favorite.version)
        json.put("currency", favorite.currency)
        json.put("providerFuncPrefix", favorite.providerFuncPrefix)
        json.put("payeeAccountName", favorite.payeeAccountName)
        json.put("destAddressMethod", favorite.destAddressMethod)
        // Called before the request is sent, and it may rewrite account as a side effect.
        json.put("providerFields", generateProviderFields(providerData))
        json.put("categoryId", favorite.categoryId)
        // Runs on the IO dispatcher and posts the result to the LiveData created for this call.
        // Observers must watch the returned object.
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(favoriteRepository.createFavorite(arrayListOf(json), favorite))
        }
        return result
    }
    //endregion

    //region Category Favorite
    fun createCategoryId(params: JSONObject): LiveData<Resource<CreateFavCategoryModel>> =
        favoriteRepository.createFavCategory(params).asLiveData()

    fun getFavById(id: String): LiveData<Resource<List<FavoritePayLoad>>> =
        favoriteRepository.getFavByCategoryId(id).asLiveData()

    fun getFavBalanceById(ids: String): LiveData<Resource.Success<FavoritesBalanceModel>> =
        favoriteRepository.getFavBalanceById(ids).asLiveData()

    fun updateFavoriteCategory(id: String, params: JSONObject): LiveData<Resource<FavoriteCategoryPayload>> =
        favoriteRepository.updateFavCategory(id, params).asLiveData()

    fun deleteFavCat(id: String): LiveData<Resource<String?>> = favoriteRepository.deleteFavCategory(id).asLiveData()
    //endregion

    //region Favorite Card Method
    fun getProviderById(id: Int): LiveData<ProviderPayloadModel> {
        val result = MutableLiveData<ProviderPayloadModel>()
        _progressLiveData.postValue(true)
        // The flow is launched in viewModelScope and is cancelled when the ViewModel is cleared.
        // An error result posts nothing to the returned LiveData.
        providersByIdUseCase.invoke(id).onEach {
            _progressLiveData.postValue(false)
            if (it is ResultData.Success) {
                result.postValue(it.data)
            }
            if (it is ResultData.Error) {
                _errorLiveData.postValue(it.error.message)
            }
        }.launchIn(viewModelScope)
        return result
    }

    /**
     * Nothing is returned and nothing is posted, so the caller gets no confirmation or error from
     * this call.
     */
    fun updateFavoriteOrder(favoriteList: List<FavoritePayLoad>) {
        viewModelScope.launch(Dispatchers.IO) {
            favoriteRepository.updateFavoriteOrder(favoriteList)
        }
    }

    fun updateFavorite(favorite: FavoritePayLoad): LiveData<FavoriteModel> {
        val result = MutableLiveData<FavoriteModel>()
        val json = JSONObject()
        json.put("title", favorite.title)
        json.put("uuid", favorite.uuid)
        json.put("order", favorite.order)
        json.put("payeeAccount", favorite.payeeAccount)
        json.put("gate", favorite.gate)
        json.put("comment", favorite.comment)
        json.put("method", favorite.method)
        json.put("amount", favorite.amount)
        json.put("serviceId", favorite.serviceId)
        json.put("serviceParentId", favorite.serviceParentId)
        json.put("version", favorite.version)
        json.put("toView", favorite.toView)
        json.put("extraInfo", favorite.extraInfo)
        json.put("operationType", favorite.operationType)
        json.put("currency", favorite.currency)
        json.put("payeeAccountName", favorite.payeeAccountName)
        json.put("destAddressMethod", favorite.destAddressMethod)
        json.put("categoryId", favorite.categoryId)
        // providerFields are added only when present, whereas createFavorite always sends them.
        // Unlike createFavorite, this body also sends toView.
        if (favorite.providerFields != null) {
            json.put("providerFields", FavoriteHelper.generateProviderFields(favorite.providerFields!!))
        }
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(favoriteRepository.updateFavorite(arrayListOf(json), favorite))
        }
        return result
    }

    fun deleteFavoriteById(uuid: String): LiveData<FavoriteModel> {
        val result = MutableLiveData<FavoriteModel>()
        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(favoriteRepository.deleteFavorite(uuid))
        }
        return result
    }
    //endregion

    fun paymentCheck(serviceId: Int, providerData: ProvidersPayload): LiveData<ProviderCheckModel> {
        val json = JSONObject()
        // This must come before destAccount is built, because it may first overwrite account from
        // fieldsJson.
        val providerFields = generateProviderFields(providerData)
        val destAccount = selectedPrefix + account.value?.replace(" ", "")
        json.put("destAccount", destAccount)
        json.put("providerId", serviceId)
        json.put("providerFields", providerFields)
        val result = MutableLiveData<ProviderCheckModel>()
        viewModelScope.launch {
            // When account is null and selectedPrefix is empty, destAccount is the text "null". No
            // check is sent in that case, and the returned LiveData never emits.
            if (destAccount != "null") {
                result.postValue(paymentRepository.checkAccount(json))
            }
        }
        return result
    }

    /**
     * Compares the number of filled entries with the expected count, for example 2 entries against
     * 3 provider fields gives false.
     */
    fun fieldsValidated(providerDataSize: Int): Boolean {
        return fieldsJson.value!!.length() == providerDataSize
    }

    /**
     * Returns the "val" of the first entry whose "id" is non-empty. It returns "" when no entry
     * matches or fieldsJson is null. Example: [{id:"",val:"a"},{id:5,val:"b"}] gives "b".
     */
    fun getDestAccount(): String {
        var destAccount = ""
        fieldsJson.value?.let { obj ->
            for (i in 0 until obj.length()) {
                val item = obj.getJSONObject(i)
                // JSONObject.get throws JSONException when the key is absent, so every entry must
                // have both "id" and "val".
                if (item.get("id").toString().isNotEmpty()) {
                    destAccount = item.get("val").toString()
                    break
                }
            }
        }
        return destAccount
    }

    /**
     * Sends the credit line as a one-key JSON body and posts the tranche data for it.
     */
    fun getTranches(creditLine: String): LiveData<TrancheModel> {
        val json = JSONObject()
        json.put("creditLine", creditLine)
        val result = MutableLiveData<TrancheModel>()
        viewModelScope.launch {
            result.postValue(paymentRepository.getTranches(json))
        }
        return result
    }

    /**
     * Null or empty input gives false. Otherwise spaces are removed and the whole string must
     * match the regex, for example "12 34" against [0-9]{4} gives true.
     */
    fun isAccountValid(account: String?, regex: Regex): Boolean {
        var destAccount = account
        if (destAccount.isNullOrEmpty()) return false
        destAccount = account?.replace(" ", "")
        return regex.matches(destAccount ?: "")
    }
}
