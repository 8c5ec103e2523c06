/*
 * Fetches map data (merchant locations, merchant categories, app data and terminal locations) from
 * ConfigRepository and hands it to the UI as LiveData. Each call builds a new LiveData, starts a
 * coroutine in viewModelScope and returns before the result is posted. Merchant locations and
 * categories are kept in in-memory lists; once a list is non-empty, later calls post a 200 model
 * wrapping it instead of asking the repository. App data and terminal locations are requested on
 * every call.
 */
package tj.alif.mobi.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.config.MerchantCategory
import tj.alif.mobi.core.model.config.MerchantCategoryModel
import tj.alif.mobi.core.model.config.MerchantLocationModel
import tj.alif.mobi.core.model.config.MerchantLocationPayload
import tj.alif.mobi.core.model.config.TerminalsLocationModel
import tj.alif.mobi.domain.data.config.ConfigRepository

@HiltViewModel
class MapViewModel @Inject constructor(private val configRepository: ConfigRepository) :
    ViewModel() {

    /**
     * The backing list itself, so changes made through it alter what later calls serve from the
     * cache.
     */
    val merchantList: MutableList<MerchantLocationPayload> = mutableListOf()

    /**
     * Filled only by getMerchantsCategory and exposed as the same mutable list that cache hits
     * wrap.
     */
    val merchantCategories: MutableList<MerchantCategory> = mutableListOf()

    fun getMerchantsLocations(params: JSONObject): LiveData<MerchantLocationModel> {
        val data: MutableLiveData<MerchantLocationModel> = MutableLiveData()

        // Already loaded locations are served from the cache
        if (merchantList.isNotEmpty()) {
            // The cached list instance itself is wrapped, together with status 200 and an empty
            // message.
            data.postValue(MerchantLocationModel(200, "", merchantList))
            return data
        }

        viewModelScope.launch {

            val merchantLocationModel = configRepository.getMerchantLocations(params)
            // Clearing first keeps entries from doubling when two calls both miss the cache before
            // either request returns.
            merchantList.clear()
            // A null or empty payload leaves the cache empty, so the next call goes to the
            // repository again, while the model is still posted as received.
            if (merchantLocationModel.payload != null) {
                merchantList.addAll(merchantLocationModel.payload ?: emptyList())
            }
            data.postValue(merchantLocationModel)

        }
        return data
    }

    fun getMerchantsCategory(params: JSONObject): LiveData<MerchantCategoryModel> {
        val data: MutableLiveData<MerchantCategoryModel> = MutableLiveData()

        // Already loaded categories are served from the cache
        if (merchantCategories.isNotEmpty()) {
            data.postValue(MerchantCategoryModel(200, "", merchantCategories))
            return data
        }

        viewModelScope.launch {
            val merchantCategoryModel = configRepository.getMerchantsCategory(params)
            merchantCategories.clear()
            val payload = merchantCategoryModel.payload
            if (payload != null) {
                merchantCategories.addAll(payload)
            }
            data.postValue(merchantCategoryModel)
        }

        return data
    }

    /**
     * Because this is a getter, every read of addData makes a new LiveData and a new request.
     */
    val addData: LiveData<AppDataModel> get() {
        val data: MutableLiveData<AppDataModel> = MutableLiveData()
        // Not cached, so every read requests again.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(configRepository.getAppData(SettingsHelper.countryCode))
        }
        return data
    }

    fun getTerminalsLocation(params: JSONObject): LiveData<TerminalsLocationModel> {
        val data: MutableLiveData<TerminalsLocationModel> = MutableLiveData()
        // Runs on the IO dispatcher, which is why the result goes out through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(configRepository.getTerminalsLocation(params))
        }
        return data
    }

}
