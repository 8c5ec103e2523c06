/*
 * Describes the identification steps for installment customers: loading requirements, attaching a
 * card through an OTP step, listing cards, and uploading or deleting identification files. The
 * remote calls return flows of Resource or a nullable suspend result. The requirement step, cache
 * and try count methods are plain non-suspending calls.
 */
package tj.alif.mobi.installment.data.repository

import java.util.Queue
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Part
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

interface InstallmentIdentificationRepository {
    /**
     * When no argument is passed, forceUpdate defaults to false. The flow's element is nullable,
     * so collectors have to handle a missing requirements model.
     */
    fun getRequirements(forceUpdate: Boolean = false): Flow<InstallmentRequirementsModel?>
    /**
     * Both card methods take a request body the caller has already built, so the repository does
     * not shape the OTP or attach payload itself.
     */
    fun sendOtp(@Body body: RequestBody): Flow<Resource<InstallmentAttachCardOtp>>

    fun attachCard(@Body body: RequestBody): Flow<Resource<InstallmentAttachCardPayload>>
    fun getCards(): Flow<Resource<List<InstallmentCard>>>

    fun getSendFileType(): Flow<Resource<InstallmentUploadFileTypeModel>>

    fun getIdentificationFiles(): Flow<Resource<InstallmentIdentificationFiles>>
    /**
     * The target path is passed separately from the multipart part, so the caller chooses where
     * each file part is sent.
     */
    fun uploadIdentificationFile(
        path: String,
        @Part file: MultipartBody.Part
    ): Flow<Resource<InstallmentFileUploadModel>>

    /**
     * This is a single suspend call rather than a flow, and its nullable result leaves the caller
     * to handle a missing response.
     */
    suspend fun deleteFile(fileId: Int): InstallmentDeleteFileModel?

    fun getRequirementsStep(isRecreate: Boolean): Queue<Requirements>
    /**
     * This is the write side of the requirement list that getCachedStepIdentifications reads back.
     */
    fun cacheStepIdentifications(requirements: List<Requirements>)
    fun getCachedStepIdentifications(): List<Requirements>
    fun getMyIdTryCount(): Int
}
