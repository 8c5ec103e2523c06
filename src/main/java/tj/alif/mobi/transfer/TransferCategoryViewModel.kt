/*
 * Supplies the transfer-category screen with data, each as LiveData. Every getter makes a new
 * MutableLiveData, starts a coroutine or a flow collection in viewModelScope, and posts results as
 * they arrive. That work is cancelled when the ViewModel is cleared. Each call starts new work and
 * returns a new instance, so callers should observe the returned object rather than call the
 * getter repeatedly. Only the provider lookup updates the shared progress and error LiveData.
 */
package tj.alif.mobi.transfer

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

import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetCategoriesUseCase
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class TransferCategoryViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val categoryUseCase: GetCategoriesUseCase,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {

    /**
     * Shared across calls: the provider lookup sets this true before it collects and false on
     * every emission it receives, whatever that emission's type.
     */
    private val _progressLiveData = MutableLiveData<Boolean>()
    private val _errorLiveData = MutableLiveData<String>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData
    val errorLiveData: LiveData<String> = _errorLiveData

    fun getAppData(): LiveData<AppDataModel> {
        val liveData = MutableLiveData<AppDataModel>()
        // Runs the repository call on the IO dispatcher. The country code is read from
        // SettingsHelper when the coroutine starts.
        viewModelScope.launch(Dispatchers.IO) {
            val appData =
                configRepository.getAppData(countryCode = SettingsHelper.countryCode)
            liveData.postValue(appData)
        }
        return liveData
    }

    /**
     * Only Success results are posted. Errors and other states post nothing, so the observer
     * simply gets no value.
     */
    fun getCategories(parentId: Int): LiveData<CategoryPayload> = MutableLiveData<CategoryPayload>().apply {
        categoryUseCase(parentId).onEach { result ->
            if (result is ResultData.Success) {
                postValue(result.data)
            }
        }.launchIn(viewModelScope)
    }

    fun getCategoriesFromAppData(countryCode: String): LiveData<AppDataModel> {
        val liveData = MutableLiveData<AppDataModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val appData = configRepository.getAppData(countryCode = countryCode)
            liveData.postValue(appData)
        }
        return liveData
    }

    fun getPaymentMethods(): LiveData<PaymentMethodModel> {
        val liveData = MutableLiveData<PaymentMethodModel>()
        // No dispatcher is given, so this runs on viewModelScope's default main dispatcher, unlike
        // the IO-bound config calls.
        viewModelScope.launch {
            val paymentMethod = paymentRepository.paymentMethods()
            liveData.postValue(paymentMethod)
        }
        return liveData
    }

    fun getProviderById(id: Int): LiveData<ProviderPayloadModel> = MutableLiveData<ProviderPayloadModel>().apply {
        // Set before the flow is collected, so progress shows even if the first emission is
        // delayed.
        _progressLiveData.postValue(true)
        providersByIdUseCase(id).onEach { result ->
            _progressLiveData.postValue(false)
            when (result) {
                is ResultData.Success -> {
                    postValue(result.data)
                }

                is ResultData.Error -> {
                    _errorLiveData.postValue(result.error.message)
                }

                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    fun getUIModel(iban: String): LiveData<UiTransferCategoryModel> {
        val liveData = MutableLiveData<UiTransferCategoryModel>()
        viewModelScope.launch {
            // The collector stays active, and every Success emission rescans the list and may post
            // again. Because postValue keeps only the latest pending value, several matching
            // options posted together may reach the observer as just the last one.
            configRepository.getTransferCountries().collect { countries ->
                if (countries is Resource.Success) {
                    // A null model counts as an empty list, so no option is posted.
                    val countryList = countries.model ?: emptyList()

                    // Post the by-IBAN options of every country whose code begins the IBAN
                    countryList.forEach { item ->
                        if (iban.startsWith(item.code)) {
                            // For example, the IBAN "AB12…" against country code "AB": each of
                            // that country's options whose type equals the BYIBAN type is posted.
                            val options = item.options ?: emptyList()
                            options.forEach { option ->
                                if (option.type == TransferCategory.BYIBAN.type) {
                                    liveData.postValue(option)
                                }
                            }
                        }
                    }
                }
            }
        }
        return liveData
    }
}
