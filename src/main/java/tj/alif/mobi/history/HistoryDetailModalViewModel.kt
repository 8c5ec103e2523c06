/*
 * A Hilt-injected view model that takes a history repository and a provider lookup use case. It
 * shows error text and a progress flag as read-only LiveData, and each is backed by a private
 * mutable field that only this class can set.
 */
package tj.alif.mobi.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase
import tj.alif.mobi.repositories.history.HistoryRepository

@HiltViewModel
class HistoryDetailModalViewModel @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val providersByIdUseCase: GetProvidersByIdUseCase
) : ViewModel() {

    private val _errorLiveData = MutableLiveData<String>()
    val errorLiveData: LiveData<String> = _errorLiveData

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

}
