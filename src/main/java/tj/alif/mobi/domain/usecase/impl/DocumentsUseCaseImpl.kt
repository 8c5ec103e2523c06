/*
 * Exposes the profile documents list by returning the repository's flow directly, with no
 * filtering or mapping added.
 */
package tj.alif.mobi.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.ProfileDocumentsData
import tj.alif.mobi.domain.repository.ProfileRepository
import tj.alif.mobi.domain.usecase.DocumentsUseCase

class DocumentsUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository,
) : DocumentsUseCase {
    override fun getProfileDocuments(): Flow<List<ProfileDocumentsData>> =
        repository.getProfileDocuments()
}
