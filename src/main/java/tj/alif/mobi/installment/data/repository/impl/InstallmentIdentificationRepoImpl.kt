/*
 * Wraps installment identification API calls in Kotlin flows of Resource states, and also holds an
 * ordered queue of identification steps and a list of requirements cached by the caller. Most flow
 * methods await a deferred call, check the body's code and emit Success, Empty or Error.
 * Exceptions thrown while awaiting are turned into Error by catch. The step queue is filled once
 * in init and is refilled only when getRequirementsStep is asked to recreate it. The same Queue
 * instance is handed to every caller, so steps polled by one caller are gone for the others.
 */
package tj.alif.mobi.installment.data.repository.impl

import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

import okhttp3.MultipartBody
import okhttp3.RequestBody

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.identification.InstallmentAttachCardOtp
import tj.alif.mobi.core.model.identification.InstallmentAttachCardPayload
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.InstallmentDeleteFileModel
import tj.alif.mobi.core.model.identification.InstallmentFileUploadModel
import tj.alif.mobi.core.model.identification.InstallmentIdentificationFiles
import tj.alif.mobi.core.model.identification.InstallmentUploadFileTypeModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsModel
import tj.alif.mobi.core.network.retrofit.InstallmentIdentificationApi
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.utils.Utils

class InstallmentIdentificationRepoImpl @Inject constructor(
    private val installmentIdentificationApi: InstallmentIdentificationApi
) : InstallmentIdentificationRepository {
    /**
     * Returned by reference from getRequirementsStep, so removals made by callers stay in effect
     * until the queue is recreated.
     */
    private val queue: Queue<Requirements> = LinkedList()
    /**
     * Stays null until cacheStepIdentifications runs, and getCachedStepIdentifications reports
     * that state as an empty list.
     */
    private var cachedRequirements: List<Requirements>? = null


    init {
        generateStep()
    }

    /**
     * Appends nine steps in a fixed order without clearing first. Duplicates are avoided only
     * because the queue is empty in init and getRequirementsStep clears it before calling this.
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

    override fun attachCard(body: RequestBody): Flow<Resource<InstallmentAttachCardPayload>> {
        // onStart emits Loading before the body runs, catch turns exceptions from await into
        // Error, and flowOn moves the API call onto the IO dispatcher.
        return flow<Resource<InstallmentAttachCardPayload>> {
            val response = installmentIdentificationApi.attachCardAsync(body).await()
            val model = response.body()
            // Code 200 with a payload gives Success, and code 200 with a null payload gives Empty.
            // Code 404 also gives Empty. Any other code, or a null body, gives Error.
            if (model != null && model.code == 200) {
                val payload = model.payload
                if (payload != null) {
                    emit(Resource.Success(payload))
                } else {
                    emit(Resource.Empty())
                }
            } else if (model != null && model.code == 404) {
                emit(Resource.Empty())
            } else {
                // When the body is null, the safe call yields null, and toString turns it into the
                // text "null" as the error message.
                val message = model?.message.toString()
                emit(Resource.Error(message))
            }
        }.catch { emit(Resource.Error(it.message.toString())) }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)

    }

    override fun cacheStepIdentifications(requirements: List<Requirements>) {
        cachedRequirements = requirements
    }

    /**
     * Returns the body as-is with no Resource wrapping, so any exception from await reaches the
     * caller directly.
     */
    override suspend fun deleteFile(fileId: Int): InstallmentDeleteFileModel? {
        val response = installmentIdentificationApi.deleteFileAsync(fileId).await()
        return response.body()
    }

    override fun getCachedStepIdentifications(): List<Requirements> {
        return cachedRequirements ?: emptyList()
    }

    override fun getCards(): Flow<Resource<List<InstallmentCard>>> {
        return flow<Resource<List<InstallmentCard>>> {

            val response = installmentIdentificationApi.getCardsAsync().await()
            val model = response.body()
            if (model != null && model.code == 200) {
                val payload = model.payload
                // A null or empty card list is reported as Empty, not as Success. Here code 400 is
                // the one treated as Empty, whereas attachCard uses 404.
                if (!payload.isNullOrEmpty()) {
                    emit(Resource.Success(payload))
                } else {
                    emit(Resource.Empty())
                }
            } else if (model != null && model.code == 400) {
                emit(Resource.Empty())
            } else {
                val message = model?.message.toString()
                emit(Resource.Error(message))
            }
        }.catch { emit(Resource.Error(it.message.toString())) }.onStart { emit(Resource.Loading()) }.flowOn(Dispatchers.IO)

    }

    /**
     * Without flowOn this runs on the collector's dispatcher.
     */
    override fun getIdentificationFiles(): Flow<Resource<InstallmentIdentificationFiles>> = flow {
        // Loading is emitted inside the flow body here rather than through onStart.
        emit(Resource.Loading())

        val response = installmentIdentificationApi.getInstallmentIndentFilesAsync().await()
        val responseBody = response.body()

        if (responseBody != null && responseBody.code == 200) {
            // The whole response body is wrapped in Success, not only its payload.
            emit(Resource.Success(responseBody))
        } else {
            emit(Resource.Error(responseBody?.message.toString()))
        }
    }.catch { emit(Resource.Error(it.message.toString())) }

    override fun getMyIdTryCount(): Int {
        return Utils.myIdTryCount
    }

    override fun getRequirements(forceUpdate: Boolean): Flow<InstallmentRequirementsModel?> =
        flow<InstallmentRequirementsModel?> {
            // There is no catch or Resource wrapping, so exceptions reach the collector and a null
            // body is emitted as null.
            val response = installmentIdentificationApi.getInstallmentRequirementsAsync().await()
            emit(response.body())
        }.flowOn(Dispatchers.IO)

    /**
     * With isRecreate true, the queue is cleared and refilled with the nine steps. With false, it
     * is returned as earlier polls left it, which may be partly or fully drained.
     */
    override fun getRequirementsStep(isRecreate: Boolean): Queue<Requirements> {
        if (isRecreate) {
            queue.clear()
            generateStep()
        }
        return queue
    }

    override fun getSendFileType(): Flow<Resource<InstallmentUploadFileTypeModel>> =
        flow {
            emit(Resource.Loading())
            val response = installmentIdentificationApi.getSendFileTypeAsync().await()
            val model = response.body()
            // Unlike getCards, there is no Empty case: every code other than 200, or a missing
            // body, becomes Error.
            if (model != null && model.code == 200) {
                emit(Resource.Success(model))
            } else {
                emit(Resource.Error(model?.message.toString()))
            }
        }.catch { emit(Resource.Error(it.message.toString())) }.flowOn(Dispatchers.IO)

    override fun sendOtp(body: RequestBody): Flow<Resource<InstallmentAttachCardOtp>> = flow {
        emit(Resource.Loading())
        val response = installmentIdentificationApi.sendOtpAsync(body).await()
        val otp = response.body()
        // Success carries the whole response, and its code must be exactly 200. Any other code, or
        // a null body, becomes Error.
        if (otp != null && otp.code == 200) {
            emit(Resource.Success(otp))
        } else {
            emit(Resource.Error(otp?.message.toString()))
        }
    }.catch { emit(Resource.Error(it.message.toString())) }.flowOn(Dispatchers.IO)

    override fun uploadIdentificationFile(
        path: String, file: MultipartBody.Part
    ): Flow<Resource<InstallmentFileUploadModel>> = flow {
        emit(Resource.Loading())

        // The path and the multipart part are passed straight to the API call. With no flowOn, the
        // upload runs on the collector's dispatcher.
        val response = installmentIdentificationApi.uploadPassportAsync(path, file).await()
        val responseBody = response.body()
        if (responseBody != null && responseBody.code == 200) {
            emit(Resource.Success(responseBody))
        } else {
            emit(Resource.Error(responseBody?.message.toString()))
        }

    }.catch { emit(Resource.Error(it.message.toString())) }
}
