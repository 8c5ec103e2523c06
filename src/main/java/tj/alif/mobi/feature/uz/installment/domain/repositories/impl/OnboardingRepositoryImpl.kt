/*
 * Implements the installment onboarding repository by combining the form and file network APIs
 * with local DAOs for contact owners, activity areas, area files and examples. Each network call
 * awaits a deferred response on the IO dispatcher and unwraps its body, giving null or a fallback
 * code when the body is absent. Areas fetched by loadActivityArea are meant to be stored with
 * saveActivityArea, and then getActivityArea, findFilesById, findFileType, getExampleById and
 * needUploadFile read them back. Uploads build a multipart request from a file path or a content
 * Uri and emit one MessageData holding the server code and either the returned link or the
 * message.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import tj.alif.mobi.core.database.dao.installment.ActivityAreaDao
import tj.alif.mobi.core.database.dao.installment.AreaFileDao
import tj.alif.mobi.core.database.dao.installment.ContactOwnerDao
import tj.alif.mobi.core.database.dao.installment.ExampleDao
import tj.alif.mobi.core.model.identification.InstallmentAttachCardModel
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.InstallmentQuestionnaireModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.data.models.common.ContactOwnerData
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.AreaFileData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.ExampleData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.FileStatus
import tj.alif.mobi.feature.uz.installment.data.models.requests.CardOtpRequest
import tj.alif.mobi.feature.uz.installment.data.models.requests.CardRequest
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.ActivityAreaBaseResponse
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.ActivityAreaResponse
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.toEntity
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FileApi
import tj.alif.mobi.feature.uz.installment.data.source.remote.api.FormApi
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository

/**
 * The injected context is used only for its content resolver in uploadPdfFile; every other member
 * works through the APIs and DAOs.
 */
class OnboardingRepositoryImpl @Inject constructor(
    private val formApi: FormApi,
    private val contactOwnerDao: ContactOwnerDao,
    private val activityAreaDao: ActivityAreaDao,
    private val areaFileDao: AreaFileDao,
    private val exampleDao: ExampleDao,
    private val fileApi: FileApi,
    @ApplicationContext val context: Context
) : OnboardingRepository {

    /**
     * Returns a fixed list of relation keys that is rebuilt on each call and never read from the
     * database.
     */
    override fun getFilteredRelations(): List<String> {
        return listOf("friend", "colleague", "additional", "progenitor", "grandchild")
    }

    /**
     * Each emission of the stored example for the activity is copied into ExampleData, and flowOn
     * moves both the DAO query and this mapping onto the IO dispatcher.
     */
    override fun getExampleById(idActivity: Int): Flow<ExampleData> {
        return exampleDao.getExampleByActivityId(idActivity).map {
            ExampleData(description = it.description, image = it.image, title = it.title, header = it.header)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Yields an empty string both when no owner matches the key and when the matched owner has no
     * body.
     */
    override suspend fun findContactOwnerBodyByKey(key: String): String = withContext(Dispatchers.IO) {
        return@withContext contactOwnerDao.getOwnerByKey(key)?.body.orEmpty()
    }

    /**
     * Returns null when the response carries no body, so callers cannot tell a missing body from a
     * missing payload.
     */
    override suspend fun getInstallmentCard(): List<InstallmentCard>? = withContext(Dispatchers.IO) {
        formApi.getCardsAsync().await().body()?.payload
    }

    override suspend fun getQuestionnaireData(): Questionnaire? = withContext(Dispatchers.IO) {
        formApi.getQuestionnaireAsync().await().body()?.payload
    }

    override suspend fun sendFormDataToServer(questionnaire: Questionnaire): InstallmentQuestionnaireModel? = withContext(Dispatchers.IO) {
        formApi.sendQuestionnaireToAsync(questionnaire).await().body()
    }

    /**
     * CardRequest is built positionally with the expiry date first and the PAN second, so swapping
     * the arguments would send the fields to the wrong places.
     */
    override suspend fun sendAddCard(cardPan: String, expireDate: String): InstallmentAttachCardModel? = withContext(Dispatchers.IO) {
        val request = CardRequest(expireDate, cardPan)
        formApi.attachCardAsync(request).await().body()
    }

    override suspend fun sendSmsCode(smsCode: String): MessageData = withContext(Dispatchers.IO) {
        val request = CardOtpRequest(smsCode)
        val response = formApi.sendOtpAsync(request).await()
        // A missing body is reported as code 400 with an empty message, so callers see a failure
        // instead of a null.
        val code = response.body()?.code ?: 400
        val message = response.body()?.message.orEmpty()
        return@withContext MessageData(code, message)
    }

    /**
     * Uses the same 400 and empty-message fallback as sendSmsCode when the response has no body.
     */
    override suspend fun sendToReview(): MessageData = withContext(Dispatchers.IO) {
        val response = formApi.sendQuestionnaireInReviewAsync().await()
        val code = response.body()?.code ?: 400
        val message = response.body()?.message.orEmpty()
        return@withContext MessageData(code, message)
    }

    override fun findFileType(idActivity: Int): Flow<String> {
        return areaFileDao.getFileType(idActivity).flowOn(Dispatchers.IO)
    }

    override suspend fun loadActivityArea(): BaseResponse<ActivityAreaBaseResponse>? = withContext(Dispatchers.IO) {
        formApi.getActivityAreas().await().body()
    }

    override suspend fun saveActivityArea(activityAreaResponse: List<ActivityAreaResponse>) = withContext(Dispatchers.IO) {
        // Only the area-file table is cleared before the new data is written; examples and areas
        // are inserted without being cleared here.
        areaFileDao.clear()

        // The entity is built first so that its id can link the example and the files to this
        // area.
        activityAreaResponse.forEach { data ->
            val activityArea = data.toEntity()

            // Insert the example and the required files of the area
            data.requirements?.let { requirement ->
                requirement.example?.let { example ->
                    exampleDao.insert(example.toEntity(requirement.header.orEmpty(), activityArea.id))
                }
                // Missing files give an empty list, so insertAll is still called, with nothing in
                // it.
                val files = requirement.files?.map { file -> file.toEntity(activityArea.id) }.orEmpty()
                areaFileDao.insertAll(files)
            }

            // The area row is inserted only after its example and files have been written.
            activityAreaDao.insert(activityArea)
        }
    }

    /**
     * Areas from the database are mapped with a null third field, so that value is never filled
     * from storage.
     */
    override fun getActivityArea(): Flow<List<ActivityAreaData>> {
        return activityAreaDao.getActivityAreas().map { activityAreas ->
            activityAreas.map { activityArea ->
                ActivityAreaData(activityArea.id, activityArea.body, null)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getContactOwners(): Flow<List<ContactOwnerData>> {
        return contactOwnerDao.getOwners().map { owners ->
            owners.map { owner ->
                ContactOwnerData(key = owner.key, body = owner.body)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Only the first file of an area is marked ACTIVE and the rest are DEFAULT; for example, three
     * files come out as ACTIVE, DEFAULT, DEFAULT, and an empty list stays empty.
     */
    override fun findFilesById(idActivity: Int): Flow<List<AreaFileData>> {
        return areaFileDao.getFiles(idActivity).map { areaFiles ->
            areaFiles.mapIndexed { index, areaFileEntity ->
                AreaFileData(
                    key = areaFileEntity.key,
                    title = areaFileEntity.title,
                    type = areaFileEntity.type,
                    uploadStatus = if(index == 0) FileStatus.ACTIVE else FileStatus.DEFAULT
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Answers straight from the DAO's hasItem check for the given activity.
     */
    override suspend fun needUploadFile(idActivity: Int): Boolean = withContext(Dispatchers.IO) {
        val file = areaFileDao.hasItem(idActivity)
        return@withContext file
    }

    /**
     * The flow is cold and has no flowOn, so the file is read and the request is sent on the
     * collector's dispatcher each time it is collected.
     */
    override fun uploadFile(path: String, key: String): Flow<MessageData> {
        return flow {
            val file = File(path)
            val keyRequestBody = key.toRequestBody("text/plain".toMediaTypeOrNull())
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val uploadFile = fileApi.uploadAreaFileAsync(keyRequestBody, body).await()
            // A missing body gives code 0, and the message prefers the payload link; if both link
            // and message are null, toString yields the text "null".
            val code = uploadFile.body()?.code ?: 0
            val message = uploadFile.body()?.payload?.link ?: uploadFile.body()?.message.toString()
            emit(MessageData(code, message))
        }
    }

    override fun uploadPdfFile(uri: Uri, key: String): Flow<MessageData> {
        return flow {
            // The whole document is read into memory, and a null stream leaves bytes null, which
            // later leads to the 400 result.
            val inputStream = context.contentResolver.openInputStream(uri)
            val bytes = inputStream?.use { it.readBytes() }
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            // The display name comes from the first row of the query; a null cursor makes fileName
            // null and the part is created with a null file name.
            val fileName = cursor?.use { c ->
                val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                c.moveToFirst()
                c.getString(nameIndex)
            }

            val keyRequestBody = key.toRequestBody("text/plain".toMediaTypeOrNull())
            val requestFile = bytes?.toRequestBody("application/pdf".toMediaTypeOrNull())
            val multipartBody = requestFile?.let {
                MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    it
                )
            }

            // Unreadable content is reported as code 400 with an empty message, and no request is
            // sent.
            if (multipartBody == null) {
                emit(MessageData(code = 400, message = ""))
                return@flow
            }

            // The result is handled the same way as in uploadFile: code 0 when the body is
            // missing, and the link preferred over the message.
            val uploadFile = fileApi.uploadAreaFileAsync(keyRequestBody, multipartBody).await()
            val code = uploadFile.body()?.code ?: 0
            val message = uploadFile.body()?.payload?.link ?: uploadFile.body()?.message.toString()
            emit(MessageData(code = code, message = message))
        }
    }
}
