/*
 * Loads card services and unbinds a service through CardRepository: each call returns a new
 * LiveData, which gets one value once the repository call finishes on the IO dispatcher.
 */
package tj.alif.mobi.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.model.card.CardServicesModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.repositories.card.CardRepository

@HiltViewModel
class CardServicesViewModel @Inject constructor(private val cardRepository: CardRepository) : ViewModel() {

    fun getCardServices(params: JSONObject): LiveData<CardServicesModel> {
        val data = MutableLiveData<CardServicesModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used instead of setValue because this runs on an IO thread;
            // viewModelScope cancels the launch when the ViewModel is cleared, so the value may
            // never arrive.
            data.postValue(cardRepository.getCardServices(params))
        }
        return data
    }

    fun unBindService(params: JSONObject): LiveData<SimpleModel> {
        val data = MutableLiveData<SimpleModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // This works like getCardServices, so repeated calls give separate LiveData objects.
            data.postValue(cardRepository.unBindService(params))
        }
        return data
    }
}
