/*
 * Serves the profile stream from the local database's live profile query rather than from the
 * network.
 */
package tj.alif.mobi.showqr.domain.repositories

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.showqr.data.repositories.BmlRepository

class BmlRepositoryImpl @Inject constructor(
    private val profileDao: ProfileDao,
    private val profileApi: ProfileApi
) : BmlRepository {

    /**
     * flowOn moves the DAO's upstream collection onto the IO dispatcher, so collectors on the main
     * thread don't run database work.
     */
    override fun getProfile(): Flow<ProfilePayload?> =
        profileDao.getLiveProfile().flowOn(Dispatchers.IO)
}
