/*
 * Implements DocumentsUseCase by returning the repository's profile documents Flow as is, without
 * mapping, filtering or switching dispatchers.
 */
package tj.alif.mobi.profile.domain.usecase.impl

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.ProfileDocumentsData
import tj.alif.mobi.profile.domain.repository.IProfileRepository
import tj.alif.mobi.profile.domain.usecase.DocumentsUseCase

internal class DocumentsUseCaseImpl(
    private val repository: IProfileRepository
) : DocumentsUseCase {
    override fun getProfileDocuments(): Flow<List<ProfileDocumentsData>> {
        return repository.getProfileDocuments()
    }
}
