/*
 * Sends an order for a name and phone number through SalomRepository and hands the result back as
 * LiveData.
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
import tj.alif.mobi.repositories.salom.SalomModel
import tj.alif.mobi.repositories.salom.SalomRepository

@HiltViewModel
class SalomOrderViewModel @Inject constructor (private val salomRepository: SalomRepository) : ViewModel() {
    fun orderSalom(family : String,phoneNumber : String): LiveData<SalomModel> {
        val jsonObject = JSONObject()
        jsonObject.put("fullname",family)
        jsonObject.put("phone", phoneNumber)
        // A new LiveData is made for every call, so each order gets its own result.
        val data = MutableLiveData<SalomModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // The repository call runs on the IO dispatcher, so postValue is used because setValue
            // only works on the main thread.
            data.postValue(salomRepository.orderSalom(jsonObject))
        }
        return data
    }
}
