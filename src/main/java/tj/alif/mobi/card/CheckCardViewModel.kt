/*
 * A view model that runs two one-shot requests, adding an international card and loading app data
 * for a country code. Each call makes its own LiveData, starts a coroutine on the IO dispatcher in
 * viewModelScope, and posts the repository result into it. The caller observes the returned
 * object, and the work is cancelled when the view model is cleared.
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
class CheckCardViewModel @Inject constructor(
    private val configRepository: ConfigRepository,
    private val cardRepository: CardRepository
) : ViewModel() {


    fun addCard(params: JSONObject): LiveData<AddInternationalCardModel> {
        val data = MutableLiveData<AddInternationalCardModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where LiveData's setValue would
            // throw.
            data.postValue(cardRepository.addInternationalCard(params))
        }
        return data
    }

    fun getAppData(countryCode: String): LiveData<AppDataModel> {
        val data = MutableLiveData<AppDataModel>()
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(configRepository.getAppData(countryCode))
        }
        return data
    }
}
