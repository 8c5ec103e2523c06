/*
 * Backs the installment questionnaire form: it prefills contacts and an activity area from the
 * stored questionnaire, reloads and saves activity areas, and submits two contacts with an
 * activity area and a language. Both the prefill and the submit reply turn phones into ContactData
 * the same way, by looking up a contact owner from each phone's note. The class keeps no state of
 * its own, so the repositories decide what each call sees.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import tj.alif.mobi.core.model.identification.Questionnaire
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.core.model.installment.questionnaires.toData
import tj.alif.mobi.core.model.installment.questionnaires.toQuestionnaire
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.data.models.common.FormData
import tj.alif.mobi.feature.uz.installment.domain.repositories.InstallmentRepository
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.FormUseCase

class FormUseCaseImpl @Inject constructor(
    private val installmentRepository: InstallmentRepository,
    private val onboardingRepository: OnboardingRepository,
    private val configRepository: ConfigRepository
) : FormUseCase {
    override suspend fun cacheApp() {
        installmentRepository.loadApp()
    }

    override fun findActivityAreaById(id: Int): Flow<ActivityAreaData?> =
        installmentRepository.findActivityAreaById(id)

    override fun getDefaultFormData(): Flow<FormData?> = flow {
        val data = onboardingRepository.getQuestionnaireData()
        // With no stored questionnaire or no activity area, id 0 is passed to the activity area
        // lookup.
        val activityAreaId = data?.activityAreaId ?: 0
        val phones =
            data?.phones?.map { it.toData(onboardingRepository.findContactOwnerBodyByKey(it.note ?: "")) }
        val firstPhone = phones?.firstOrNull()
        // The second contact is filled only when there are exactly two phones. With one phone, or
        // with three or more, secondContact stays null.
        val secondPhone = if (phones?.size == 2) phones[1] else null
        val activityArea = installmentRepository.getActivityAreaById(
            activityAreaId
        )
        // Each collection of this flow reads the repositories again and emits exactly one
        // FormData.
        emit(
            FormData(
                selectedActivityArea = activityArea,
                firstContact = firstPhone,
                secondContact = secondPhone,
            )
        )
    }

    override suspend fun loadActivityAreas() {
        // The load and the save run one after the other on the Default dispatcher, and the
        // function returns only after both finish.
        withContext(Dispatchers.Default) {
            val result = onboardingRepository.loadActivityArea()
            Log.d("saveActivityArea", "saveActivityArea: $result response")

            // If the response, its payload or its activity area list is null, nothing is saved.
            result?.payload?.activityAreas?.let {
                Log.d("saveActivityArea", "saveActivityArea: $it usecase")
                onboardingRepository.saveActivityArea(it)
            }
        }
    }

    override suspend fun needUploadFile(idActivity: Int): Boolean = withContext(Dispatchers.Default) {
        onboardingRepository.needUploadFile(idActivity)
    }

    override suspend fun sendDataToServer(
        firstContactData: ContactData,
        secondContactData: ContactData,
        activityAreaId: Int
    ): FormData = withContext(Dispatchers.Default) {
        // Only "uz" and "kaa" map to "uz". Any other selected language is sent as "ru", so "kaa"
        // goes out as "uz" and "en" as "ru".
        val lang = when (configRepository.getSelectedLanguage()) {
            "uz", "kaa" -> "uz"
            else -> "ru"
        }
        val phones = listOf(
            firstContactData.toQuestionnaire(),
            secondContactData.toQuestionnaire()
        )
        // The request sends maritalStatus as null and carries just the activity area, the language
        // and the two phones in the order given.
        val request = Questionnaire(
            maritalStatus = null,
            activityAreaId = activityAreaId,
            preferredLanguage = lang,
            phones = phones
        )
        val response = onboardingRepository.sendFormDataToServer(request)
        val uiPhones =
            response?.payload?.phones?.map {
                it.toData(onboardingRepository.findContactOwnerBodyByKey(it.note ?: ""))
            }
        val firstPhone = uiPhones?.firstOrNull()
        val secondPhone = if (uiPhones?.size == 2) uiPhones[1] else null
        // A null response gives an empty message, a null code and both contacts null.
        val message = response?.message ?: ""
        val code = response?.code
        FormData(
            firstContact = firstPhone,
            secondContact = secondPhone,
            code = code,
            message = message
        )
    }
}
