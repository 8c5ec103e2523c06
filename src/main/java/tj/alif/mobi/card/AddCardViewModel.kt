/*
 * Lets a card screen add a card, check a card BIN and send identification data through the
 * injected repositories. addCard and identification each return a new LiveData that gets one
 * result from a coroutine, while checkCard posts into one shared LiveData that callers observe.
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

import tj.alif.mobi.core.model.card.AddCardModel
import tj.alif.mobi.core.model.card.CheckCardBinModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.repositories.card.CardRepository

@HiltViewModel
class AddCardViewModel @Inject constructor(
    private var cardRepository: CardRepository,
    private var configRepository: ConfigRepository
) : ViewModel() {

    private val _checkCardResult = MutableLiveData<CheckCardBinModel?>()
    val checkCardResult: MutableLiveData<CheckCardBinModel?> get() = _checkCardResult


    fun addCard(params: JSONObject): LiveData<AddCardModel> {
        val data = MutableLiveData<AddCardModel>()
        // The call runs on viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch { data.postValue((cardRepository.addCard(params))) }
        return data
    }

    fun checkCard(cardBin: String) {
        // This runs on the IO dispatcher, so postValue is needed to set the value off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            _checkCardResult.postValue(cardRepository.validateCardBin(cardBin))
        }
    }

    fun identification(params: JSONObject): LiveData<InfoModel> {
        val data = MutableLiveData<InfoModel>()
        viewModelScope.launch { data.postValue(configRepository.identification(params)) }
        return data
    }
}
