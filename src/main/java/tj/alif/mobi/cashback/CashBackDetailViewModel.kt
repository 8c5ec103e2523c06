package tj.alif.mobi.cashback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.cashback.CashBackDetailModel
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.cashback.CashBackRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

@HiltViewModel
class CashBackDetailViewModel @Inject constructor(
    private val cashBackRepository: CashBackRepository,
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {

    var cashBackDetail: CashBackDetailPayload? = null
    private var listIdCategory = ArrayList<Int>()

    private var getPosition = MutableLiveData<Boolean>()

    /**
     * Each call starts a new request and returns a new LiveData, so observers of an earlier call
     * never get this result. The request is cancelled if the ViewModel is cleared first, leaving
     * the LiveData with no value.
     */
    fun getCashBacksDetailById(storeID: String): LiveData<CashBackDetailModel> {
        val data = MutableLiveData<CashBackDetailModel>()
        viewModelScope.launch {
            data.postValue(
                cashBackRepository.getCashBacksDetailById(storeID)
            )
        }
        // Returned at once, so the LiveData stays empty until the repository call completes.
        return data
    }

}
