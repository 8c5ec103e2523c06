/*
 * Supplies SalomFragment's data. Each method creates a new LiveData, launches one coroutine in
 * viewModelScope that calls the salom, payment or provider repository, and posts the single
 * result. No state is kept between calls, so callers must observe the returned object, and each
 * call triggers a new request.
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
import tj.alif.mobi.core.model.provider.ProviderModel
import tj.alif.mobi.domain.data.providers.ProviderRepository
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.core.model.payment.TrancheModel
import tj.alif.mobi.repositories.salom.SalomCardModel
import tj.alif.mobi.repositories.salom.SalomModel
import tj.alif.mobi.repositories.salom.SalomRepository

@HiltViewModel
class SalomFragmentViewModel @Inject constructor(private val salomRepository: SalomRepository,private val paymentRepository: PaymentRepository,private val providerRepository: ProviderRepository) : ViewModel() {

    /**
     * A fresh LiveData per call, filled once from the IO thread with the server's answer.
     */
    fun getProviderById(id:String): LiveData<ProviderModel> {
        return MutableLiveData<ProviderModel>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                // id.toInt() throws NumberFormatException for a non-numeric id, so callers must
                // pass digits only, as SalomFragment does.
                postValue(providerRepository.getProvidersByIdAsync(id.toInt()).body())
            }
        }
    }

    fun getTranches(): LiveData<TrancheModel> {
        // The request body carries only a CreditLine key with an empty value. The coroutine below
        // names no IO dispatcher, so it starts on the main dispatcher.
        val paramObject = JSONObject()
        paramObject.put("CreditLine","")
        return MutableLiveData<TrancheModel>().apply {
            viewModelScope.launch {
                postValue(paymentRepository.getTranches(paramObject))
            }
        }
    }

    fun orderSalom(): LiveData<SalomModel> {
        return MutableLiveData<SalomModel>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                postValue(salomRepository.orderSalom())
            }
        }
    }

    fun salomInfo(): LiveData<SalomCardModel> {
        return MutableLiveData<SalomCardModel>().apply {
            viewModelScope.launch(Dispatchers.IO) {
                postValue(salomRepository.infoCardSalom())
            }
        }
    }


}
