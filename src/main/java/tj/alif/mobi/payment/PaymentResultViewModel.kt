/*
 * Hilt-injected view model that holds a providers-by-id use case and two LiveData pairs, one for
 * error text and one for progress.
 */
package tj.alif.mobi.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import tj.alif.mobi.domain.usecase.providers.GetProvidersByIdUseCase

@HiltViewModel
class PaymentResultViewModel @Inject constructor(
    private val providersByIdUseCase: GetProvidersByIdUseCase,
) : ViewModel() {

    /**
     * Mutable backing values. The private LiveData fields below point to the same objects, typed
     * as read-only.
     */
    private val _errorLiveData = MutableLiveData<String>()
    private val errorLiveData: LiveData<String> = _errorLiveData

    private val _progressLiveData = MutableLiveData<Boolean>()
    private val progressLiveData: LiveData<Boolean> = _progressLiveData
}
