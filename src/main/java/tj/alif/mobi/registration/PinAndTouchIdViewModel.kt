/*
 * Runs the PIN entry step of sign-in, sign-up, PIN reset and PIN change. Keypad taps build a PIN
 * of up to four digits in pin, and two derived LiveData streams react each time it changes.
 * checkPin and pinVerified compare a full PIN against hashedPin with BCrypt, and pinVerified skips
 * that check in the sign-up, forgot, change and reset flows. The request methods read phoneNumber,
 * otp, pin and oldPin, so callers must fill these in first. Each request method returns a LiveData
 * that gets its value later from a coroutine.
 */
package tj.alif.mobi.registration

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.adjust.sdk.Adjust
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isSumPushRequested
import tj.alif.mobi.core.common.utils.PsuedoUniqueID
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.auth.AuthModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.uz.myid.usecases.MyIdUseCase
import tj.alif.mobi.repositories.auth.AuthRepository
import tj.alif.mobi.repositories.payment.PaymentRepository
import tj.alif.mobi.repositories.profile.ProfileRepository
import org.mindrot.jbcrypt.BCrypt

@HiltViewModel
class PinAndTouchIdViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val paymentRepository: PaymentRepository,
    private val configRepository: ConfigRepository,
    private val profileRepository: ProfileRepository,
    private val myIdUseCase: MyIdUseCase,
    private val defaultPrefs: SharedPreferences
) : ViewModel() {

    /**
     * Only getPin changes this: it is true from the start of the call until the response arrives.
     */
    var loading = false

    val phoneNumber = MutableLiveData<String>()
    val otp = MutableLiveData<String>()
    val pin = MutableLiveData("")
    val hashedPin = MutableLiveData<String>()
    val resetPassword = MutableLiveData<Boolean>()
    val isSignUp = MutableLiveData<Boolean>()
    val forgotPin = MutableLiveData<Boolean>()
    val isChangePin = MutableLiveData<Boolean>()
    /**
     * While this is non-empty, checkPin never emits a value. changePin sends it as the old PIN.
     */
    var oldPin = ""

    /**
     * Emits a result only when the PIN has exactly four digits and oldPin is empty. For any
     * shorter PIN it emits a LiveData with no value, so observers see nothing.
     */
    val checkPin = pin.switchMap {
        if (it.length == 4 && oldPin.isEmpty())
            MutableLiveData(BCrypt.checkpw(it, hashedPin.value))
        else
            MutableLiveData<Boolean>()
    } as MutableLiveData<Boolean>

    val showDesc = MutableLiveData(false)

    // UZ registration
    var identificationCode = ""

    init {
        pin.value = ""
    }

    /**
     * All four flags must hold a value before the PIN reaches four digits, because each is read
     * with !!. For example, in sign-up, entering "1234" yields true with no hashing. On a plain
     * login, it yields true only if BCrypt matches hashedPin.
     */
    val pinVerified = pin.switchMap {
        if (it.length == 4)
            if (isSignUp.value!! || forgotPin.value!! || isChangePin.value!! || resetPassword.value!!)
                MutableLiveData(true)
            else
                MutableLiveData(BCrypt.checkpw(it, hashedPin.value))
        else
            MutableLiveData<Boolean>()
    } as MutableLiveData<Boolean>

    /**
     * Taps after the fourth digit are ignored. For example, "123" plus 7 gives "1237". Each change
     * re-runs both switchMaps.
     */
    fun keypadClickHandler(number: Int) {
        val tempPin = pin.value
        if (tempPin != null && tempPin.length == 4)
            return
        pin.value = "${pin.value}$number"
    }

    /**
     * Does nothing on an empty PIN. "1237" becomes "123", so both verification streams go back to
     * emitting no value.
     */
    fun clearButtonHandler() {
        if ((pin.value!!.isNotEmpty())) {
            pin.value =
                pin.value!!.substring(
                    0,
                    pin.value!!.length - 1
                )
        }
    }

    /**
     * The request carries the raw PIN. The LiveData is filled from the coroutine with postValue.
     */
    fun getPin(): LiveData<AuthModel> {
        val data = MutableLiveData<AuthModel>()
        loading = true
        viewModelScope.launch {
            val params = JSONObject()
            params.put("action", "auth")
            params.put("phone", phoneNumber.value)
            params.put("otp", otp.value)
            params.put("pin", pin.value)
            params.put("isSimPushRequested", defaultPrefs.isSumPushRequested)

            val authModel = authRepository.authSignIn(params)
            loading = false
            data.postValue(authModel!!)
        }
        return data
    }

    /**
     * Clears Utils.launch and resets the UI background. It then syncs config and wallet data on
     * the IO dispatcher. The two launched coroutines run with no ordering between them.
     */
    fun setUpConfigData(context: Context) {
        Utils.launch = false

        viewModelScope.launch {
            configRepository.saveUIBackground(null, 0)
        }

        viewModelScope.launch(Dispatchers.IO) {
            configRepository.syncConfig()
            paymentRepository.saveWalletData()
        }

        // The push token is stored through the config repository and also handed to Adjust.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful)
                // If the token task fails, nothing is saved.
                return@addOnCompleteListener
            task.result?.let {
                viewModelScope.launch(Dispatchers.IO) { configRepository.saveNotification(it) }

                Adjust.setPushToken(task.result as String, context)
            }
        }
    }

    /**
     * Uses the same body as getPin plus a device id. If the repository returns null, the returned
     * LiveData never gets a value.
     */
    fun resetPassword(context: Context): LiveData<AuthModel> {
        val params = JSONObject()
        params.put("action", "auth")
        params.put("phone", phoneNumber.value)
        params.put("otp", otp.value)
        params.put("pin", pin.value)
        params.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
        params.put("isSimPushRequested", defaultPrefs.isSumPushRequested)

        val data = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            authRepository.authResetPassword(params)?.apply {
                data.postValue(this)
            }
        }

        return data
    }

    // change PIN
    fun changePin(): LiveData<ProfileModel> {
        val body = JSONObject()
        body.put("oldPin", oldPin)
        body.put("newPin", pin.value)

        return profileRepository.changeProfilePin(body)
    }

    // signUp
    fun signUp(countryCode: String, langCode: String, context: Context): LiveData<AuthModel> {
        val params = JSONObject()
        params.put("action", "signup")
        params.put("phone", phoneNumber.value)
        params.put("otp", otp.value)
        params.put("pin", pin.value)
        params.put("deviceId", PsuedoUniqueID.getPsuedoUniqueID(context))
        // "UZ" maps to 2 and every other code maps to 1. City and region are always sent as 1.
        params.put("countryId", if (countryCode == "UZ") 2 else 1)
        params.put("cityId", 1)
        params.put("regionId", 1)
        params.put("language", langCode)
        params.put("identificationCode", identificationCode)
        params.put("isSimPushRequested", defaultPrefs.isSumPushRequested)

        val data = MutableLiveData<AuthModel>()

        viewModelScope.launch {
            // The coroutine runs this step to completion before the sign-up request is sent.
            myIdUseCase.checkIdentificationPictureAndUpload()

            authRepository.authSignUp(params)?.apply {
                data.postValue(this)
            }
        }

        return data
    }

    /**
     * The caller builds the whole body. Only a non-null result is posted.
     */
    fun getProfile(params: JSONObject): LiveData<AuthModel> {
        val data = MutableLiveData<AuthModel>()
        viewModelScope.launch {
            authRepository.authPinReset(params)?.apply {
                data.postValue(this)
            }
        }

        return data
    }

}
