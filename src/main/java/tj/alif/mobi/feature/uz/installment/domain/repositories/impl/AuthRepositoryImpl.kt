/*
 * Backs the installment authorization flow by calling the authorize and app APIs on the IO
 * dispatcher and mapping their response bodies into domain models, using fixed defaults when a
 * body is absent. Alongside the network calls it keeps one in-memory queue of requirement steps,
 * shared by every caller of this instance, which is rebuilt only when recreation is requested. A
 * preference flag records whether installment data was sent. Phone change authorization is exposed
 * as a Flow of Resource states rather than as a suspend call.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import javax.inject.Inject

import android.content.SharedPreferences

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.installmentDataSend
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.InstallmentSendingDocModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsModel
import tj.alif.mobi.core.model.installment.request.AuthorizeRequest
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.data.models.common.ProfileData
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AppApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.AuthorizeApi
import tj.alif.mobi.feature.uz.installment.domain.repositories.AuthRepository

class AuthRepositoryImpl @Inject constructor(
    private val authorizeApi: AuthorizeApi,
    private val appApi: AppApi,
    private val preference: SharedPreferences,
) : AuthRepository {

    /**
     * The same instance is handed out by getRequirementsStep, so items a caller removes are gone
     * for every later caller until the next recreation.
     */
    private val queue: Queue<Requirements> = LinkedList()

    /**
     * Appends nine steps in a fixed order, starting with QUESTIONNAIRE and ending with CARD; it
     * does not clear first, so calling it on a filled queue would add duplicates.
     */
    private fun generateStep() {
        queue.add(Requirements.QUESTIONNAIRE)
        queue.add(Requirements.PHONES)
        queue.add(Requirements.PASSPORT_PHOTO)
        queue.add(Requirements.PASSPORT_ADDRESS)
        queue.add(Requirements.PASSPORT_FACE)
        queue.add(Requirements.ID_PASSPORT_FACE)
        queue.add(Requirements.ID_PASSPORT_BACK)
        queue.add(Requirements.ID_PASSPORT_FRONT)
        queue.add(Requirements.CARD)
    }

    override suspend fun getProfile(): ProfileData =
        withContext(Dispatchers.IO) {
            val response = authorizeApi.getProfileAsync().await().body()

            // A missing body yields code 0, an empty message, status "CREATED" and no fix reasons.
            var code = response?.code ?: 0
            var message = response?.message ?: ""
            var statusKey = response?.payload?.statusKey ?: "CREATED"
            var fixedReasons = response?.payload?.fixedReasons ?: listOf()
            ProfileData(
                code = code,
                errorMessage = message,
                statusKey = statusKey,
                fixReasons = fixedReasons
            )
        }

    override suspend fun getAuthorize(passportId: String): MessageData =
        withContext(Dispatchers.IO) {
            val body = AuthorizeRequest(passportId = passportId)
            val response = authorizeApi.checkAuthorizeAsync(body).await().body()

            // Unlike getProfile, a missing body here yields code -1.
            var code = response?.code ?: -1
            var message = response?.message ?: ""
            MessageData(
                code = code,
                message = message,
            )
        }

    override suspend fun getRequirements(): InstallmentRequirementsModel? =
        withContext(Dispatchers.IO) {
            appApi.getInstallmentRequirementsAsync().await().body()
        }

    override fun getRequirementsStep(isRecreate: Boolean): Queue<Requirements> {

        // With true the queue holds nine steps headed by QUESTIONNAIRE; with false, after two
        // polls it holds seven headed by PASSPORT_PHOTO, and before any recreation it is empty.
        if (isRecreate) {
            queue.clear()
            generateStep()
        }
        return queue
    }

    override suspend fun sendData(): InstallmentSendingDocModel? =
        withContext(Dispatchers.IO){
            appApi.sendDataAsync().await().body()
        }

    override fun changeSetDataToInstallmentState(state: Boolean) {
        preference.installmentDataSend = state
    }

    /**
     * Loading is always emitted first, and a caught failure is followed by an Error.
     */
    override fun changePhoneNumberAuthorize(): Flow<Resource<Int>> = flow {
        emit(Resource.Loading())
        val response = authorizeApi.changePhoneAuthorizeAsync().await().body()
        // Only code 200 counts as success; the emitted value is the constant 1.
        if (response?.code == 200) {
            emit(Resource.Success(1))
        } else {
            emit(Resource.Error(response?.message ?: "", response?.code ?: -1))
        }
    }.catch {
        // Failures are reported as Error with code -1.
        emit(Resource.Error(it.message ?: "", -1))
    }.flowOn(Dispatchers.IO)
}
