/*
 * Exposes the stored user profile as a stream of possibly-null values.
 */
package tj.alif.mobi.showqr.data.repositories

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.profile.ProfilePayload

interface BmlRepository {
    fun getProfile(): Flow<ProfilePayload?>
}
