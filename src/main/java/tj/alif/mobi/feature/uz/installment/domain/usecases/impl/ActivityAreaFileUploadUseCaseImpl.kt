/*
 * Implements the activity-area file operations by forwarding each call unchanged to the injected
 * OnboardingRepository. No dispatcher, mapping or error handling is added here, so threading and
 * failures are whatever the repository flows provide.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.AreaFileData
import tj.alif.mobi.feature.uz.installment.data.models.common.activity.ExampleData
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.ActivityAreaFileUploadUseCase

internal class ActivityAreaFileUploadUseCaseImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository
) : ActivityAreaFileUploadUseCase {

    override fun uploadFile(path: String, key: String): Flow<MessageData> =
        onboardingRepository.uploadFile(path, key)

    override fun uploadPdfFile(uri: Uri, key: String): Flow<MessageData> =
        onboardingRepository.uploadPdfFile(uri, key)

    /**
     * The name differs from the call: the activity id goes to the repository's getExampleById as
     * is.
     */
    override fun findExampleByActivityId(activityId: Int): Flow<ExampleData> =
        onboardingRepository.getExampleById(activityId)

    /**
     * Likewise, the activity id is passed unchanged to findFilesById.
     */
    override fun findFilesByActivityId(activityId: Int): Flow<List<AreaFileData>> =
        onboardingRepository.findFilesById(activityId)

    override fun findFileType(activityId: Int): Flow<String> =
        onboardingRepository.findFileType(activityId)
}
