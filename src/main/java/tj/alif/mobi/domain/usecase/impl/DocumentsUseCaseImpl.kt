package tj.alif.mobi.domain.usecase.impl

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.ProfileDocumentsData
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.DocumentsUseCase

class DocumentsUseCaseImpl(
    private val repository: ProfileRepository,
) : DocumentsUseCase {
    /**
     * Returns the repository flow unchanged. The list has no Resource loading or error wrapper.
     */
    override fun getProfileDocuments(): Flow<List<ProfileDocumentsData>> =
        repository.getProfileDocuments()
}
