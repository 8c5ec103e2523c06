/*
 * Starts each card-adding or app-config request on the IO dispatcher through a repository, and
 * returns a LiveData that gets its value when the request finishes.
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
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.card.AddInternationalCardModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.card.CardRepository

@HiltViewModel
class AddInternationalCardViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
   private val cardRepository: CardRepository
) : ViewModel() {

    /**
     * Returns an empty LiveData at once; the request runs in viewModelScope, so if the ViewModel
     * is cleared first the job is cancelled and observers never get a value.
     */
    fun addCard(params: JSONObject): LiveData<AddInternationalCardModel> {
        val data = MutableLiveData<AddInternationalCardModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val result = cardRepository.addInternationalCard(params)
            // postValue is needed because this coroutine runs off the main thread, where setValue
            // would throw.
            data.postValue(result)
        }
        return data
    }

    /**
     * Each call makes a new LiveData and a new request; nothing is cached between calls, so
     * observing it twice fetches twice.
     */
    fun getAppData(countryCode: String): LiveData<AppDataModel> {
        val data = MutableLiveData<AppDataModel>()
        viewModelScope.launch(Dispatchers.IO) {
            val result = configRepository.getAppData(countryCode)
            data.postValue(result)
        }
        return data
    }

}
