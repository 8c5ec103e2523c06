/*
 * Declares questionnaire operations: reading status, regions, contacts, requirements and cards as
 * flows, and sending answers and the profile for review. It also caches marital and activity-area
 * choices and exposes language settings synchronously.
 */
package tj.alif.mobi.installment.domain

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.core.model.installment.questionnaires.QuestionnaireData

interface InstallmentQuestionUseCase {
    fun getCurrentQuestionnaireStatus(): Flow<QuestionnaireData>

    /**
     * The regions flow may emit null.
     */
    fun getInstallmentAppData(): Flow<InstallmentRegionsModel?>
    fun getLanguage(): String
    fun getLocalContacts(): Flow<List<ContactData>>
    fun getInstallmentRequirements(): Flow<List<InstallmentRequirementsData>>
    fun getCards(): Flow<Resource<List<InstallmentCard>>>
    fun hasLanguageSection():Boolean
    fun getAddCardItem():InstallmentCard

    /**
     * Marital status and activity area are nullable, so a questionnaire can be sent without them,
     * while phones and language are required.
     */
    fun sendToQuestionnaire(maritalStatus: String?, activityAreaId: Int?, phones: List<ContactData>, language:String):Flow<Resource<Questionnaire>>


    /**
     * Suspends instead of returning a flow, so callers get no result and must await completion
     * inside a coroutine.
     */
    suspend fun updateContacts(phones:List<ContactData>)

    fun sendToReview(): Flow<Resource<InstallmentProfileModel>>

    fun clearStatus()
    fun cacheMartial(martialStatus: QuestionsPayload)
    fun cacheActivityArea(activityAreaStatus: QuestionsPayload)
}
