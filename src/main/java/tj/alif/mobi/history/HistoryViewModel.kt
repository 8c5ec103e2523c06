package tj.alif.mobi.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.history.HistoryModel
import tj.alif.mobi.core.model.payment.PaymentMethodModel
import tj.alif.mobi.repositories.history.HistoryRepository
import tj.alif.mobi.repositories.payment.PaymentRepository

/** The older history list (HistoryFragment): its pages, the payment-method filter and the monitoring step. */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    val monitoringStep: Int get() = historyRepository.getMonitoringStep()

    fun changeMonitoringStep(step: Int) = historyRepository.changeMonitoringStep(step)

    /** One page of the history for the filters in [params]. */
    fun fetchHistory(params: JSONObject): LiveData<HistoryModel> {
        val data = MutableLiveData<HistoryModel>()
        viewModelScope.launch { data.postValue(historyRepository.getHistoryByParams(params)) }
        return data
    }

    /** The user's payment methods, loaded once. */
    val payMethods: LiveData<PaymentMethodModel> by lazy {
        MutableLiveData<PaymentMethodModel>().also { data ->
            viewModelScope.launch { paymentRepository.paymentMethods()?.let { data.postValue(it) } }
        }
    }
}
