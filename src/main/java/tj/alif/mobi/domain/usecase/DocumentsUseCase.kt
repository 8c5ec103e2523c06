/*
 * Exposes the user's profile documents as a Flow of lists, with the same shape as
 * ProfileRepository.getProfileDocuments.
 */
package tj.alif.mobi.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.model.common.ProfileDocumentsData

interface DocumentsUseCase {
    fun getProfileDocuments(): Flow<List<ProfileDocumentsData>>
}
