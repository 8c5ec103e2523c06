/*
 * Loads and changes the user's profile, keeping a local database copy alongside the network API.
 * Reads prefer the stored row and only fall back to the profile endpoint, saving a successful
 * result. The PIN change returns LiveData at once, and a background coroutine later fills it with
 * the server reply, or with code -1 on an exception. Entity and payload convert by a Gson
 * round-trip.
 */
package tj.alif.mobi.repositories.profile

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.core.network.retrofit.ProfileApi

class ProfileRepository
@Inject constructor(private val profileApi: ProfileApi, private val configApi: ConfigApi, private val profileDao: ProfileDao, private val defaultPrefs: SharedPreferences) {

    // Serializes the entity to JSON and parses that as a payload, so only fields whose serialized
    // names match carry over and the rest stay unset.
    private fun asExternalModel(entity: ProfileEntity): ProfilePayload {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(entity), ProfilePayload::class.java).copy()
    }

    private fun asInternalModel(payload: ProfilePayload): ProfileEntity {
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(payload), ProfileEntity::class.java).copy()
    }

    fun changeProfilePin(params: JSONObject): LiveData<ProfileModel> {
        val data: MutableLiveData<ProfileModel> = MutableLiveData()

        val body = params.toJsonRequestBody()

        // This coroutine is not tied to any lifecycle, so the request and the database write go on
        // after the caller is gone.
        GlobalScope.launch {
            try {
                val response = profileApi.changeProfilePinAsync(body).await()

                // Posted before the database write, so observers can see the new profile before it is
                // stored.
                // The observer reads the code, so a missing body posts the HTTP status instead of null.
                data.postValue(response.body() ?: ProfileModel(response.code(), response.message(), null))

                val result = response.body()
                // Only a body with code 200 and a payload is stored; any other reply leaves the
                // database as it was.
                if (result != null && result.code == 200 && result.payload != null)
                    profileDao.insertProfile(asInternalModel(result.payload!!))
            } catch (e: Exception) {
                // Catches network and database exceptions alike; if the insert fails after the
                // first post, observers receive a second value with code -1.
                data.postValue(ProfileModel(-1, e.message.orEmpty(), null))
            }
        }

        return data
    }

    suspend fun getProfile(): ProfileModel {
        // Serve the locally stored profile when there is one
        val profile = profileDao.getProfile()
        return if (profile != null) {
            ProfileModel(code = 200, message = "", payload = asExternalModel(profile))
        } else {
            // Errors from this call are not caught here and reach the caller of this suspend
            // function.
            val response = profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile")).await()
            if (response.isSuccessful && response.body() != null && response.body()?.code == 200 && response.body()?.payload != null) {
                // Limits profiles 1 and 4 keep the first name for the splash title
                if (response.body()?.payload?.limitsProfileId == 1 || response.body()?.payload?.limitsProfileId == 4) {
                    val firstName = response.body()?.payload?.firstName
                    defaultPrefs.splashTitleName = firstName
                }
                profileDao.insertProfile(asInternalModel(response.body()!!.payload!!))
            }

            // The code is 200 in both branches, so callers must check whether the payload is null,
            // as it is when the fetch returned no body or payload.
            ProfileModel(code = 200, message = "", payload = response.body()?.payload)
        }
    }

}
