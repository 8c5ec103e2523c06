/*
 * Contract for the onboarding steps: activity areas, cards, contact owners, the questionnaire,
 * file uploads, review submission and card attachment. One-shot steps are suspend functions that
 * return nullable models or a MessageData. Lookups that keep updating and uploads are Flows.
 * Nothing in the signatures enforces the order of the steps, so the calling code has to keep it.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories

import android.net.Uri

import kotlinx.coroutines.flow.Flow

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
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.ActivityAreaBaseResponse
import tj.alif.mobi.feature.uz.installment.data.models.responses.activity.ActivityAreaResponse

interface OnboardingRepository {
    /**
     * The response is nullable. saveActivityArea takes the list of area responses separately, so
     * the caller decides what gets stored and getActivityArea reads it.
     */
    suspend fun loadActivityArea(): BaseResponse<ActivityAreaBaseResponse>?
    fun getActivityArea(): Flow<List<ActivityAreaData>>
    suspend fun saveActivityArea(activityAreaResponse: List<ActivityAreaResponse>)
    suspend fun getInstallmentCard(): List<InstallmentCard>?
    suspend fun findContactOwnerBodyByKey(key: String): String?
    fun getContactOwners(): Flow<List<ContactOwnerData>>
    /**
     * Neither suspend nor a Flow, so it returns a list synchronously.
     */
    fun getFilteredRelations(): List<String>
    suspend fun getQuestionnaireData(): Questionnaire?
    fun uploadFile(path: String, key: String): Flow<MessageData>
    fun uploadPdfFile(uri: Uri, key: String): Flow<MessageData>
    /**
     * A suspend yes-or-no check for an activity id. The per-activity example, files and file type
     * are Flows keyed by the same id.
     */
    suspend fun needUploadFile(idActivity: Int): Boolean
    fun getExampleById(idActivity: Int): Flow<ExampleData>
    fun findFilesById(idActivity: Int): Flow<List<AreaFileData>>
    fun findFileType(idActivity: Int): Flow<String>
    /**
     * A null result means no questionnaire model came back.
     */
    suspend fun sendFormDataToServer(questionnaire: Questionnaire): InstallmentQuestionnaireModel?
    suspend fun sendToReview(): MessageData
    /**
     * Card details are passed as plain strings. The code later sent to sendSmsCode gets its own
     * MessageData result.
     */
    suspend fun sendAddCard(cardPan: String, expireDate: String): InstallmentAttachCardModel?
    suspend fun sendSmsCode(smsCode: String): MessageData
}
