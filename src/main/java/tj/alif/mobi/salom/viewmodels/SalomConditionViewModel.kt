/*
 * Exposes Salom limits as LiveData and wraps four one-shot repository requests (QR conditions,
 * service conditions, a Salom payment and a plain payment) so a screen can observe their results.
 * Each request method makes its own MutableLiveData, starts a coroutine in viewModelScope that
 * posts the repository result, and returns at once. Observers therefore see no value until the
 * request finishes, and pending requests are cancelled with the ViewModel.
 */
package tj.alif.mobi.salom.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.core.model.installment.SalomConditions
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.salom.SalomResult
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.salom.data.remote.SalomRepository
import tj.alif.mobi.salom.domain.LimitsServiceUseCase

@HiltViewModel
class SalomConditionViewModel @Inject constructor(
        val salomRepository: SalomRepository,
        val paymentRepository: PaymentRepository,
        private val limitsServiceUseCase: LimitsServiceUseCase
) : ViewModel() {

    /**
     * The builder runs only while the LiveData has an active observer; emitSource forwards every
     * value the use case's flow emits.
     */
    val salomLimits: LiveData<Resource<LimitsService>> = liveData {
        emitSource(limitsServiceUseCase().asLiveData())
    }

    fun getQrCondition(invoiceID: String, crc: String, terminalId: String?, billNumber: String?): LiveData<SalomConditions?> {
        val liveData = MutableLiveData<SalomConditions?>()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            liveData.postValue(salomRepository.getQrCondition(invoiceID, crc, terminalId, billNumber))
        }
        // Returned before the request completes, and a fresh LiveData is made per call, so two
        // calls start two separate requests.
        return liveData
    }

    fun getServiceCondition(serviceID: String): LiveData<SalomConditions?> {
        val liveData = MutableLiveData<SalomConditions?>()
        viewModelScope.launch(Dispatchers.IO) {
            liveData.postValue(salomRepository.getServiceConditions(serviceID))
        }
        return liveData
    }

    fun payViaSalom(params: JSONObject, crc: String): LiveData<SalomResult?> {
        val liveData = MutableLiveData<SalomResult?>()
        viewModelScope.launch(Dispatchers.IO) {
            liveData.postValue(salomRepository.payViaSalom(params, crc))
        }
        return liveData
    }

    fun payment(params: JSONObject): LiveData<PaymentModel?> {
        val liveData = MutableLiveData<PaymentModel?>()
        // No dispatcher is given, so this runs on viewModelScope's default dispatcher rather than
        // IO like the other requests.
        viewModelScope.launch {
            liveData.postValue(paymentRepository.payment(params))
        }
        return liveData
    }
}
