/*
 * Holds editable profile form values and wraps each ProfileRepository call in a fresh LiveData for
 * the caller to observe. Each request method creates its own MutableLiveData, launches a coroutine
 * in viewModelScope that calls one repository method, posts the result, and returns the LiveData
 * at once. The value therefore arrives later, and pending work is cancelled when the ViewModel is
 * cleared.
 */
package tj.alif.mobi.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.repositories.profile.BalanceModel
import tj.alif.mobi.repositories.profile.ProfileModel
import tj.alif.mobi.repositories.profile.ProfilePayload
import tj.alif.mobi.repositories.profile.ProfileRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(private val profileRepository: ProfileRepository) : ViewModel() {
    /**
     * These form fields are observable state for the view; no method in this class reads or writes
     * them.
     */
    val firstName = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val birthDate = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val gender = MutableLiveData<String>()
    val verifyEmail = MutableLiveData<Boolean>()



    /**
     * Each call returns a new LiveData, so observers of an earlier call never receive the results
     * of later calls.
     */
    fun getProfile() : LiveData<ProfileModel> {
        val data = MutableLiveData<ProfileModel>()
        viewModelScope.launch {
            data.postValue(profileRepository.getProfile())
        }
        return data
    }

    fun profileVerification() : MutableLiveData<BalanceModel> {
        val data = MutableLiveData<BalanceModel>()
        // The work runs on the IO dispatcher, and postValue hands the result back to the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(profileRepository.emailVerification())
        }
        return data
    }

    fun updateProfile(profilePayload: ProfilePayload) : LiveData<ProfileModel> {
        val data = MutableLiveData<ProfileModel>()

        // The JSON is built before the launch, so the payload is read once at call time; the birth
        // date key is spelled "birthdate".
        val paramObject = JSONObject()
        paramObject.put("firstName", profilePayload.firstName)
        paramObject.put("lastName", profilePayload.lastName)
        paramObject.put("gender", profilePayload.gender)
        paramObject.put("birthdate", profilePayload.birthdate)
        paramObject.put("email", profilePayload.email)

        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(profileRepository.updateProfile(paramObject))
        }

        return data
    }

    /**
     * Nothing is returned, so the caller cannot observe when the deletion finishes or whether it
     * fails.
     */
    fun deleteProfile() {
        viewModelScope.launch {
            profileRepository.deleteProfile()
        }
    }

    fun updateImage(context: Context, picture: File): LiveData<ProfileModel> {
        val data = MutableLiveData<ProfileModel>()
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(profileRepository.uploadImage(context, picture))
        }
        return data
    }

    fun deleteImage(): LiveData<BalanceModel> {
        val data = MutableLiveData<BalanceModel>()
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(profileRepository.deleteImage())
        }
        return data
    }
}
