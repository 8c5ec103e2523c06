/*
 * Declares a single query that streams the profile's documents as a Flow of lists.
 */
package tj.alif.mobi.profile.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.ProfileDocumentsData

interface DocumentsUseCase {
    fun getProfileDocuments(): Flow<List<ProfileDocumentsData>>
}
