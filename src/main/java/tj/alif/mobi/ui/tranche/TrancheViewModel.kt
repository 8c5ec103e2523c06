/*
 * Exposes tranche loading and provider lookup to the UI as LiveData. Tranche screen states come
 * from the repository's flow, turned into LiveData on the main dispatcher. Each provider lookup
 * collects the use case's flow in viewModelScope and posts successful data into a new LiveData.
 * All lookups share the same progress and error LiveData.
 */
package tj.alif.mobi.ui.tranche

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
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.repositories.tranche.ScreenState
import tj.alif.mobi.repositories.tranche.TrancheRepository

@HiltViewModel
class TrancheViewModel @Inject constructor(
    private val trancheRepository: TrancheRepository,
    private val configRepository: ConfigRepository,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {
    val errorLiveData = MutableLiveData<String>()
    val progressLiveData = MutableLiveData<Boolean>()

    /**
     * Each call runs getTranches again and returns a new LiveData, which collects the flow only
     * while it has active observers.
     */
    fun getTranches(creditLine: String): LiveData<ScreenState> = trancheRepository.getTranches(creditLine).asLiveData(
        context = Dispatchers.Main
    )

    fun getProviderById(id: Int): LiveData<ProviderPayloadModel> {
        val data = MutableLiveData<ProviderPayloadModel>()

        // Progress turns on before collection, and every emission turns it off, even one that is
        // neither Success nor Error.
        progressLiveData.postValue(true)
        providersByIdUseCase.invoke(id).onEach {
            progressLiveData.postValue(false)
            if (it is ResultData.Success) {
                data.postValue(it.data)
            }
            if (it is ResultData.Error) {
                errorLiveData.postValue(it.error.message)
            }
        }.launchIn(viewModelScope)
        return data
    }
}
