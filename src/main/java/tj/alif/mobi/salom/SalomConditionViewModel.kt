/*
 * Bridges the Salom condition and payment screens to the repositories. Each of the four methods
 * builds a new LiveData, starts a coroutine in viewModelScope that asks a repository once, and
 * posts the answer into it. Nothing is cached or shared between calls, so every call sends another
 * request and returns a new object for the caller to observe. Pending work is cancelled when the
 * ViewModel is cleared.
 */
package tj.alif.mobi.salom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.repositories.salom.SalomConditions
import tj.alif.mobi.repositories.salom.SalomRepository
import tj.alif.mobi.repositories.salom.SalomResult

@HiltViewModel
class SalomConditionViewModel @Inject constructor(private val salomRepository: SalomRepository, private val paymentRepository: PaymentRepository) : ViewModel() {

    fun getQrCondition(invoiceID: String): LiveData<SalomConditions> {
        return MutableLiveData<SalomConditions>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                postValue(salomRepository.getQrCondition(invoiceID))
            }
        }
    }

    fun getServiceCondition(serviceID:String): LiveData<SalomConditions> {
        return MutableLiveData<SalomConditions>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                postValue(salomRepository.getServiceConditions(serviceID))
            }
        }
    }

    fun payViaSalom(params: JSONObject): LiveData<SalomResult> {
        return MutableLiveData<SalomResult>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                postValue(salomRepository.payViaSalom(params))
            }
        }
    }

    fun payment(params: JSONObject): LiveData<PaymentModel> {
        return MutableLiveData<PaymentModel>().apply {
            // Unlike the other three methods, this launch names no dispatcher, so the repository
            // call starts on viewModelScope's main dispatcher. postValue still delivers the result
            // to observers on the main thread.
            viewModelScope.launch {
                postValue(paymentRepository.payment(params))
            }
        }
    }


}
