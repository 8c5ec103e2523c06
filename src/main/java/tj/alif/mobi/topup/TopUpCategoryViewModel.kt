/*
 * Exposes app configuration and a single provider to a top-up category screen through LiveData.
 * Each call builds and returns its own LiveData, which the caller observes, while loading state
 * and error messages go to the two shared streams declared below.
 */
package tj.alif.mobi.topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

@HiltViewModel
class TopUpCategoryViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val categoryUseCase: GetCategoriesUseCase,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {
    /**
     * Shared by every getProviderById call, so messages from different provider requests all
     * arrive on this one stream.
     */
    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData
    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    /**
     * The repository call runs on the IO dispatcher, which is why postValue is used: it hands the
     * result to the main thread for observers.
     */
    fun getAppData(countryCode: String): LiveData<AppDataModel> {
        val livedata = MutableLiveData<AppDataModel>()
        viewModelScope.launch(Dispatchers.IO) {
            livedata.postValue(configRepository.getAppData(countryCode))
        }
        return livedata
    }

    fun getProviderById(id: Int): LiveData<ProviderPayloadModel> {
        val livedata = MutableLiveData<ProviderPayloadModel>()
        // Progress turns on before collection starts and turns off on every emitted result,
        // whether Success or Error.
        _progressLiveData.postValue(true)
        providersByIdUseCase(id).onEach {
            _progressLiveData.postValue(false)
            if (it is ResultData.Success) livedata.postValue(it.data)
            if (it is ResultData.Error) _errorLiveData.postValue(it.error.message)
        }.launchIn(viewModelScope)
        return livedata
    }

}
