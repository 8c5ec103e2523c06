/*
 * Runs card-settings actions for the UI, such as blocking, deleting, reading requisites and
 * toggling e-commerce, notifications and restriction. Each public call builds a fresh LiveData,
 * runs the matching CardRepository call on an IO thread inside viewModelScope, and returns the
 * LiveData at once. The caller observes it for that single result. Clearing the ViewModel cancels
 * pending work, so a returned LiveData may never get a value.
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
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.CardRequisitesModel
import tj.alif.mobi.core.model.card.CardRequisitesPayload
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.repositories.card.CardRepository

@HiltViewModel
class CardSettingsViewModel @Inject constructor(private val cardRepository: CardRepository) : ViewModel() {

    /**
     * Only setRequisites writes this, and each call replaces the previous value, null included.
     */
    private var requisites: CardRequisitesPayload? = null

    fun blockCard(id: String): LiveData<SimpleModel> {
        val result: MutableLiveData<SimpleModel> = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            result.postValue(cardRepository.blockCard(id))
        }

        return result
    }

    fun delete(id: String): LiveData<CardModel> {
        val result: MutableLiveData<CardModel> = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(cardRepository.deleteCard(id))
        }

        return result
    }

    fun getRequisites(params: JSONObject): LiveData<CardRequisitesModel> {
        val result: MutableLiveData<CardRequisitesModel> = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(cardRepository.getRequisites(params))
        }

        return result
    }

    // Posts (true, matching card or null) on success, otherwise (false, error message)
    fun getVisaSettingsStatus(token: String): LiveData<Pair<Boolean, Any?>> {
        val result: MutableLiveData<Pair<Boolean, Any?>> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val uiDataCard = cardRepository.getCards()
            // Only code 200 counts as success. A null response or any other code goes to the else
            // branch, whose message is also null when the response itself was null.
            if (uiDataCard != null && uiDataCard.code == 200) {
                // Yields the first card whose id equals token, or null if none matches or payload
                // is null. So a true result paired with null means the list loaded but the card
                // was absent.
                result.postValue(Pair(true, uiDataCard.payload?.find { it.id == token }))
            } else {
                result.postValue(Pair(false, uiDataCard?.message))
            }
        }
        return result
    }

    fun setCardConfig(params: JSONObject): LiveData<InfoModel> {
        val result: MutableLiveData<InfoModel> = MutableLiveData()

        viewModelScope.launch(Dispatchers.IO) {
            result.postValue(cardRepository.setCardConfig(params))
        }

        return result
    }

    fun setECommerce(token: String?, status: Boolean): LiveData<InfoModel> {
        val result: MutableLiveData<InfoModel> = MutableLiveData()
        val jsonParams = JSONObject()
        // With org.json, putting a null value removes the key, so a null token sends no
        // cardTokenId.
        jsonParams.put("cardTokenId", token)
        jsonParams.put("gate", "procard")
        jsonParams.put("status", status)

        // Starts on the main dispatcher and then switches to IO, so the posted value still arrives
        // asynchronously.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                result.postValue(cardRepository.setEComStatus(jsonParams, status))
            }
        }

        return result
    }

    fun setNotificationType(token: String?, status: Boolean): LiveData<InfoModel> {
        val result: MutableLiveData<InfoModel> = MutableLiveData()
        val jsonParams = JSONObject()
        jsonParams.put("cardTokenId", token)
        jsonParams.put("gate", "procard")
        // A true status maps to notificationType 1 and false maps to 2. The raw status is also
        // passed to the repository.
        jsonParams.put("notificationType", if (status) 1 else 2)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                result.postValue(cardRepository.setNotificationTypeStatus(jsonParams, status))
            }
        }

        return result
    }

    fun setRequisites(requisites: CardRequisitesPayload?) {
        this.requisites = requisites
    }

    fun setRestrict(token: String?, status: Boolean): LiveData<InfoModel> {
        val result: MutableLiveData<InfoModel> = MutableLiveData()
        val jsonParams = JSONObject()
        // Unlike the e-commerce and notification requests, this one uses the key cardToken and
        // sends no gate.
        jsonParams.put("cardToken", token)
        jsonParams.put("isSecured", status)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                result.postValue(cardRepository.setRestrictStatus(jsonParams, status))
            }
        }

        return result
    }
}
