/*
 * Implements the installment questionnaire use case by delegating to two repositories. The
 * questionnaire repository holds the cached marital and activity-area selections, the contacts and
 * the language. The identification repository supplies cards and requirements.
 * getCurrentQuestionnaireStatus merges the loaded app payload, the saved questionnaire and the
 * cached selections into one QuestionnaireData, then writes back the contacts and any selection it
 * resolves, so later reads of the cache see them. sendToQuestionnaire converts contacts before
 * submitting, and updateContacts copies ids from incoming contacts onto cached ones that have the
 * same body.
 */
package tj.alif.mobi.installment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.identification.InstallmentCard
import tj.alif.mobi.core.model.identification.InstallmentRegionsModel
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.identification.QuestionsPayload
import tj.alif.mobi.core.model.installment.profile.InstallmentProfileModel
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.core.model.installment.questionnaires.QuestionnaireData
import tj.alif.mobi.core.model.installment.questionnaires.toData
import tj.alif.mobi.core.model.installment.questionnaires.toQuestionnaire
import tj.alif.mobi.installment.data.repository.InstallmentIdentificationRepository
import tj.alif.mobi.installment.data.repository.InstallmentQuestionnaireRepository
import tj.alif.mobi.installment.domain.InstallmentQuestionUseCase

internal class InstallmentQuestionUseCaseImpl @Inject constructor(
    private val installmentQuestionnaireRepository: InstallmentQuestionnaireRepository,
    private val identificationRepository: InstallmentIdentificationRepository,
) :
    InstallmentQuestionUseCase {
    override fun cacheActivityArea(activityAreaStatus: QuestionsPayload) {
        installmentQuestionnaireRepository.saveCurrentActivityAreaStatus(activityAreaStatus)
    }

    override fun cacheMartial(martialStatus: QuestionsPayload) {
        installmentQuestionnaireRepository.saveCurrentMartialStatus(martialStatus)
    }

    /**
     * Saving null for both selections makes the next getCurrentQuestionnaireStatus resolve them
     * again from the saved questionnaire.
     */
    override fun clearStatus() {
        installmentQuestionnaireRepository.saveCurrentMartialStatus(null)
        installmentQuestionnaireRepository.saveCurrentActivityAreaStatus(null)
    }

    override fun getAddCardItem(): InstallmentCard {
        return installmentQuestionnaireRepository.getEmptyCardItem()
    }

    override fun getCards(): Flow<Resource<List<InstallmentCard>>> {
        return identificationRepository.getCards()
    }

    /**
     * A cached selection takes precedence over the saved questionnaire, and a saved id is looked
     * up in the payload only when the matching cache entry is null.
     */
    override fun getCurrentQuestionnaireStatus(): Flow<QuestionnaireData> = flow {
        val model = installmentQuestionnaireRepository.loadApp()
        val payload = model?.payload
        val questionnaire = installmentQuestionnaireRepository.loadQuestionnaire()
        val activityId = questionnaire?.activityAreaId
        val martialId = questionnaire?.maritalStatus
        val martialStatus = installmentQuestionnaireRepository.getCurrentMartialStatus()
        val activityAreaStatus = installmentQuestionnaireRepository.getCurrentActivityAreaStatus()
        // Each saved phone takes its display name from the payload's phoneContacts entry whose key
        // equals the phone's note, and gets a null name when there is no match; a null
        // questionnaire or phone list leaves localContacts null, which is treated as empty below.
        val localContacts: List<ContactData>? = questionnaire?.phones?.map { res ->
            val name = payload?.phoneContacts?.find { it.key == res.note }?.body
            res.toData(name)
        }
        var data = QuestionnaireData(
            martialStatus,
            activityAreaStatus,
            localContacts ?: emptyList()
        )
        // Clearing before adding replaces the contact cache instead of appending to it, so
        // repeated calls do not duplicate contacts.
        installmentQuestionnaireRepository.clearCachedContacts()
        installmentQuestionnaireRepository.addContacts(localContacts ?: emptyList())
        // For example, a saved maritalStatus "2" with no cached status selects the payload entry
        // whose key is "2", puts it in the emitted data and caches it; when nothing matches, null
        // is both emitted and cached.
        if (martialId != null && martialStatus == null) {
            val status =
                payload?.maritalStatus?.find { it.key == martialId }
            data = data.copy(currentMartialStatus = status)
            installmentQuestionnaireRepository.saveCurrentMartialStatus(status)
        }
        if (activityId != null && activityAreaStatus == null) {
            // Activity areas are matched on id, whereas marital statuses are matched on key.
            val status =
                payload?.activityAreas?.find { it.id == activityId }
            data = data.copy(currentActivityAreaStatus = status)
            installmentQuestionnaireRepository.saveCurrentActivityAreaStatus(status)
        }
        emit(data)
    }

    override fun getInstallmentAppData(): Flow<InstallmentRegionsModel?> {
        return installmentQuestionnaireRepository.getInstallmentAppData()
    }

    /**
     * Each requirements model the repository emits is relayed as its requirements list, and a null
     * model, payload or list becomes an empty list.
     */
    override fun getInstallmentRequirements(): Flow<List<InstallmentRequirementsData>> = flow {
        identificationRepository.getRequirements().collect { model ->
            emit(model?.payload?.requirements ?: emptyList())
        }
    }

    override fun getLanguage(): String {
        // When the repository reports a language section, the fixed code "uz" is returned in place
        // of the current language.
        return if (installmentQuestionnaireRepository.hasLanguageSection())
            "uz"
        else
            installmentQuestionnaireRepository.currentLanguage()
    }

    override fun getLocalContacts(): Flow<List<ContactData>> {
        return installmentQuestionnaireRepository.getLocalContacts()
    }

    override fun hasLanguageSection(): Boolean {
        return installmentQuestionnaireRepository.hasLanguageSection()
    }

    override fun sendToQuestionnaire(
        maritalStatus: String?,
        activityAreaId: Int?,
        phones: List<ContactData>,
        language: String,
    ): Flow<Resource<Questionnaire>> {
        // Contacts are converted to the questionnaire phone format in their given order, then sent
        // with the other answers as a single Questionnaire.
        val newPhoneList = phones.map { res -> res.toQuestionnaire() }
        val questionnaire =
            Questionnaire(maritalStatus, activityAreaId, language, newPhoneList)
        return installmentQuestionnaireRepository.sendToQuestionnaire(questionnaire)
    }

    override fun sendToReview(): Flow<Resource<InstallmentProfileModel>> {
        return installmentQuestionnaireRepository.sendQuestionnaireToReview()
    }

    override suspend fun updateContacts(phones: List<ContactData>) {
        // For each incoming phone, the first cached contact with the same body gets the incoming
        // id and is written back at its own position; phones with no match leave the cache
        // unchanged.
        val cachedContacts = installmentQuestionnaireRepository.loadLocalContacts()
        phones.forEach { res ->
            cachedContacts.find { it.body == res.body }?.let { cached ->
                val index = cachedContacts.indexOf(cached)
                if (index != -1) {
                    val newChached = cached.copy(id = res.id)
                    installmentQuestionnaireRepository.updateContact(newChached, index)
                }
            }
        }
    }
}
