/*
 * Declares profile access as a flow, plus a cashback flag that is read locally, fetched by
 * suspension as a nullable ConfigModel, or set.
 */
package tj.alif.mobi.domain.repositories

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.config.ConfigModel

interface ProfileRepository {
    fun getProfile(): Flow<ProfileData>
    fun getCashBackLocal(): Boolean
    suspend fun getCashBackStatus() : ConfigModel?
    fun setCashBackStatus(state: Boolean)
}
