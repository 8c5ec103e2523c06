/*
 * Backs a history details screen. Each public method makes a new LiveData, starts a coroutine in
 * viewModelScope that fills it through postValue, and returns it at once, so callers must observe
 * the instance they get back rather than a shared field. Only getProviderById also reports through
 * the shared progress and error streams. A null result from the repositories posts nothing, so the
 * returned LiveData stays empty.
 */
package tj.alif.mobi.history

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

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.history.HistoryDetailsModel
import tj.alif.mobi.core.model.history.HistoryMessageModel
import tj.alif.mobi.core.model.history.ReceiptModel
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.repositories.history.HistoryRepository

@HiltViewModel
class HistoryDetailsViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val historyRepository: HistoryRepository,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {

    /**
     * Only getProviderById posts here, and only with the message of a ResultData.Error.
     */
    private val _errorLiveData: MutableLiveData<String> = MutableLiveData()
    val errorLiveData: LiveData<String> = _errorLiveData

    /**
     * getProviderById sets this to true when it starts and to false on each emission from the use
     * case.
     */
    private val _progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    /**
     * Each call starts its own load, so calling it twice runs two independent requests.
     */
    fun getHistoryByID(transactionID: String): LiveData<HistoryDetailsModel> {
        val liveData = MutableLiveData<HistoryDetailsModel>()
        viewModelScope.launch {
            historyRepository.getHistoryById(transactionID)?.let {
                liveData.postValue(it)
            }
        }
        return liveData
    }

    fun getProviderById(id: Int): LiveData<ProviderPayloadModel> {
        val liveData = MutableLiveData<ProviderPayloadModel>()
        _progressLiveData.postValue(true)
        providersByIdUseCase(id).onEach { resultData ->
            _progressLiveData.postValue(false)
            if (resultData is ResultData.Success) liveData.postValue(resultData.data)
            if (resultData is ResultData.Error) _errorLiveData.postValue(resultData.error.message)
        }.launchIn(viewModelScope)
        return liveData
    }

    fun getReceipt(): LiveData<ReceiptModel> {
        val liveData = MutableLiveData<ReceiptModel>()
        viewModelScope.launch {
            historyRepository.getReceiptAsync()?.let { liveData.postValue(it) }
        }
        return liveData
    }

    fun getTransferMethod(): LiveData<UiTransferCategoryModel> {
        val liveData = MutableLiveData<UiTransferCategoryModel>()
        // This loader runs on Dispatchers.IO, unlike the others. postValue is safe from a
        // background thread, where setValue would not be.
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the ?.let calls elsewhere, this posts the returned value with no null check.
            configRepository.getTransferToCardMethod().let { liveData.postValue(it) }
        }
        return liveData
    }

    /**
     * Posts the by-IBAN transfer option of every country whose code
     * begins the given IBAN
     */
    fun getUIModel(iban: String): LiveData<UiTransferCategoryModel> {
        val liveData = MutableLiveData<UiTransferCategoryModel>()
        viewModelScope.launch {
            // Only successful resources are used. The match is against the IBAN's leading country
            // code. With postValue, observers may see only the last option posted.
            configRepository.getTransferCountries().collect { resource ->
                if (resource is Resource.Success) {
                    resource.model?.forEach { country ->
                        if (iban.startsWith(country.code)) {
                            country.options?.forEach { model ->
                                if (model.type == TransferCategory.BYIBAN.type)
                                    liveData.postValue(model)
                            }
                        }
                    }
                }
            }
        }
        return liveData
    }

    fun sendMessage(params: JSONObject): LiveData<HistoryMessageModel> {
        val liveData = MutableLiveData<HistoryMessageModel>()
        viewModelScope.launch {
            // The params object is passed to the repository unchanged.
            historyRepository.sendMessage(params)?.let { liveData.postValue(it) }
        }
        return liveData
    }
}
