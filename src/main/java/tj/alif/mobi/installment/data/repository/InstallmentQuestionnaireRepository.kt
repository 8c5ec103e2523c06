/*
 * Holds the questionnaire data contract: sending and fetching questionnaires, region app data,
 * saved selections for activity area and marital status, and a contact list. Remote calls come as
 * Resource flows or nullable suspend loads. Contacts can be read as a flow, as a one-off list, or
 * as a locally loaded list.
 */
package tj.alif.mobi.installment.data.repository

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.questionnaires.ContactData

interface InstallmentQuestionnaireRepository {
    /**
     * Takes a caller-built RequestBody, whereas sendToQuestionnaire takes a Questionnaire model;
     * both emit a Questionnaire wrapped in Resource.
     */
    fun sendQuestionnaire(@Body questionnaireBody: RequestBody): Flow<Resource<Questionnaire>>
    fun getInstallmentApp(): Flow<Resource<InstallmentRegionsModel>>
    fun sendQuestionnaireToReview(): Flow<Resource<InstallmentProfileModel>>
    fun getQuestionnaire(): Flow<Resource<Questionnaire>>
    /**
     * Unlike getInstallmentApp, this flow emits a bare nullable model without Resource, so
     * collectors must handle null themselves.
     */
    fun getInstallmentAppData(): Flow<InstallmentRegionsModel?>
    fun getEmptyCardItem(): InstallmentCard

    /**
     * Each save and get pair accepts and returns null, so an unset selection is a valid state
     * rather than an error.
     */
    fun saveCurrentActivityAreaStatus(activityAreaStatus: QuestionsPayload?)
    fun getCurrentActivityAreaStatus(): QuestionsPayload?

    fun saveCurrentMartialStatus(martialStatus: QuestionsPayload?)
    fun getCurrentMartialStatus(): QuestionsPayload?

    fun currentLanguage(): String
    fun hasLanguageSection(): Boolean
    fun sendToQuestionnaire(questionnaire: Questionnaire): Flow<Resource<Questionnaire>>

    /**
     * The contact writes are suspend functions, while getContacts and loadLocalContacts return
     * lists directly without suspending.
     */
    suspend fun addContact(phone: ContactData)
    suspend fun addContacts(phones: List<ContactData>)

    suspend fun loadQuestionnaire(): Questionnaire?
    suspend fun loadApp(): InstallmentRegionsModel?

    fun getFilteredRelations(): List<String>?
    fun getLocalContacts(): Flow<List<ContactData>>

    fun loadLocalContacts(): List<ContactData>

    fun getContacts(): List<ContactData>
    /**
     * Updates a contact by position rather than by identity, so the index has to refer to an
     * existing entry.
     */
    suspend fun updateContact(phone: ContactData, index: Int)
    fun clearCachedContacts()
}
