/*
 * Fetches the user profile and sends installment data over the network, returning cold flows that
 * run on the IO dispatcher, and writes flags to shared preferences. getMobiProfile wraps the
 * profile request in Loading, Success or Error and may save the first name for the splash title.
 * getProfileMobi emits only the raw model and drops failures. sendDataToNasiya counts a reply as
 * success only when its body code is 200.
 */
package tj.alif.mobi.installment.data.repository.impl

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentDataSend
import tj.alif.mobi.core.common.helpers.PreferenceHelper.splashTitleName
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.InstallmentProfileApi
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.domain.repositories.InstallmentProfileRepository

class InstallmentProfileRepoImpl @Inject constructor(
    private val installmentProfileApi: InstallmentProfileApi,
    private val profileApi: ProfileApi,
    private val defaultPreference: SharedPreferences
) : InstallmentProfileRepository {

    /**
     * Synchronous preference write through the PreferenceHelper extension; nothing in this class
     * resets the flag to false.
     */
    override fun changeSetDataToInstallmentState(){
        defaultPreference.installmentDataSend = true
    }

    override fun getMobiProfile(): Flow<Resource<ProfileModel>> = flow {
        // Loading comes first, and catch turns any exception from the request into an Error.
        emit(Resource.Loading())
        val result = profileApi.getProfile(Networking.getProfileUrlPath("profile"))
        if (result.isSuccessful && result.body() != null) {
            val body = result.body()
            // Only profiles with limits id 1 or 4 store the name for the splash title
            if (body?.payload?.limitsProfileId == 1 || body?.payload?.limitsProfileId == 4) {
                // Written before Success is emitted, so collectors that see the profile can
                // already read the title; a null first name is stored as is.
                defaultPreference.splashTitleName = body?.payload?.firstName
            }
            // A null message becomes an empty string.
            emit(
                Resource.Success(
                    updatedModel = ProfileModel(
                        code = body!!.code,
                        message = body.message ?: "",
                        payload = body.payload
                    )
                )
            )
        } else {
            // result.message() is the HTTP status message, not text from the response body.
            emit(Resource.Error(result.message()))
        }
    }.catch { emit(Resource.Error(it.message ?: it.toString())) }

        .flowOn(Dispatchers.IO)

    /**
     * Unlike getMobiProfile, this emits no Loading and makes no splash-title write, and the empty
     * catch drops every exception, so collectors only see the flow complete.
     */
    override fun getProfileMobi(): Flow<ProfileModel> = flow {
        val result = profileApi.getProfile(Networking.getProfileUrlPath("profile"))
        val data = result.body()
        // Nothing is emitted when the request fails or the body is empty
        if (result.isSuccessful && data != null) {
            emit(data)
        }
    }.catch { }

        .flowOn(Dispatchers.IO)


    override fun sendDataToNasiya(): Flow<Resource<InstallmentSendingDocModel>> = flow {
        val result = installmentProfileApi.sendDataAsync().await()
        // A 2xx response alone is not enough: a response whose body code is 400 still takes the
        // Error branch.
        if (result.isSuccessful && result.body()?.code==200){
            emit(Resource.Success(result.body()!!))
        }else{
            // With no body or message, the HTTP status message is used instead.
            emit(Resource.Error(result.body()?.message ?: result.message()))
        }
    }.catch { emit(Resource.Error(it.message ?: it.toString())) }
        .flowOn(Dispatchers.IO)


}
