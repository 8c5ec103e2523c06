/*
 * Starts a card order from a name and phone number. The two values are packed into a JSON object,
 * and the repository call runs on the IO dispatcher inside the ViewModel's scope. The caller gets
 * a LiveData back at once, which receives the result when the call returns.
 */
package tj.alif.mobi.salom.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.model.salom.SalomModel
import tj.alif.mobi.salom.data.remote.SalomRepository

/**
 * ViewModel handling the ordering of a new Salom card.
 */
@HiltViewModel
class SalomOrderViewModel @Inject constructor(
    private val salomRepository: SalomRepository
) : ViewModel() {

    /**
     * Orders a new Salom card.
     * Returns a LiveData wrapper around the order result.
     */
    fun orderSalom(family: String, phoneNumber: String): LiveData<SalomModel> {
        val json = JSONObject().apply {
            // The family argument is sent under the "fullname" key.
            put("fullname", family)
            put("phone", phoneNumber)
        }
        // A new LiveData is made for each call, so observers of one order never see another
        // order's result.
        val action = MutableLiveData<SalomModel>()
        // viewModelScope cancels this job when the ViewModel is cleared, and then nothing is
        // posted.
        viewModelScope.launch(Dispatchers.IO) {
            val response = salomRepository.orderSalomCardLegacy(json)
            // postValue is required because this runs off the main thread, where setValue would
            // throw.
            action.postValue(response)
        }
        return action
    }
}
