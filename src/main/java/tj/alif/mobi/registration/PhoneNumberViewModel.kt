/*
 * Backs the phone-number login step. On creation it clears stored config, profile and cache. Each
 * request method starts a coroutine in viewModelScope and returns a fresh LiveData that the screen
 * observes. Results arrive later through postValue. auth builds its request from the dial code,
 * the typed number, a preference flag and a device id, and keeps the combined number in
 * phoneNumberFiltered.
 */
package tj.alif.mobi.registration

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isSumPushRequested
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.config.CountryCodesModel
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.repositories.auth.AuthRepository

@HiltViewModel
class PhoneNumberViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    private val configRepository: ConfigRepository,
    private val myIdUseCase: MyIdUseCase,
    private val defaultPrefs: SharedPreferences
) : ViewModel() {

    init {
        // Start from a clean state: drop stored config, profile and cache
        viewModelScope.launch {
            // The three deletions run one after another in a single coroutine, without blocking
            // construction.
            configRepository.deleteAll()
            configRepository.deleteProfile()
            configRepository.clearCache()
        }
    }

    /**
     * Holds the typed number; any spaces are stripped in auth.
     */
    val phoneNumber = MutableLiveData("")
    var phoneNumberFiltered = ""

    fun auth(dialCode: String, context: Context): LiveData<AuthModel> {
        // For example, dial code "+992" and typed "93 123 4567" give "+992931234567".
        phoneNumberFiltered = dialCode + (phoneNumber.value?.replace(" ", ""))
        val jsonObject = JSONObject()
        jsonObject.put("action", "auth")
        jsonObject.put("phone", phoneNumberFiltered)
        jsonObject.put("osPlatform", 0)
        jsonObject.put("isSimPushRequested", defaultPrefs.isSumPushRequested)
        jsonObject.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))

        // A new LiveData is created for each call; if authIn returns null, nothing is posted and
        // observers receive no value.
        val data = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            val response = authRepository.authIn("in", jsonObject)
            if(response != null) data.postValue(response)
        }

        return data
    }

    fun checkSimPushStatus(url: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = authRepository.simPushStatus(url)

            // Posts whatever simPushStatus returns, unchanged.
            data.postValue(response)
        }

        return data
    }

    /**
     * Delegates directly to the repository's LiveData, without launching a coroutine here.
     */
    fun getCountries(): LiveData<CountryCodesModel> = configRepository.loadCountries()

    fun unblockDevice(params: JSONObject): LiveData<InfoModel> {
        val data = MutableLiveData<InfoModel>()
        viewModelScope.launch {
            data.postValue(authRepository.unblockDevice(params))
        }
        return data
    }

    /**
     * Nothing is returned to the caller, so the outcome of the check and upload is not reported
     * from here.
     */
    fun uploadIdentificationPicture() {
        viewModelScope.launch {
            myIdUseCase.checkIdentificationPictureAndUpload()
        }
    }
}
