/*
 * Declares the questionnaire form steps: loading activity areas, reading the default form data and
 * one area by id, and asking whether an area needs a file upload. It also declares sending both
 * contacts with the chosen area id, which returns the resulting form, and caching.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.installment.questionnaires.ContactData
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData
import tj.alif.mobi.feature.uz.installment.data.models.common.FormData

interface FormUseCase {
    suspend fun loadActivityAreas()

    fun getDefaultFormData(): Flow<FormData?>

    fun findActivityAreaById(id: Int): Flow<ActivityAreaData?>

    suspend fun needUploadFile(idActivity: Int): Boolean

    suspend fun sendDataToServer(
        firstContactData: ContactData,
        secondContactData: ContactData,
        activityAreaId: Int
    ): FormData

    suspend fun cacheApp()
}
