/*
 * Serves profile and cashback data from three separate sources. The first is a DAO flow mapped
 * into ProfileData. The second is a SharedPreferences flag, read and written through a
 * PreferenceHelper extension property. The third is a remote config call. Nothing here copies the
 * remote config into the local flag or the other way round.
 */
package tj.alif.mobi.domain.repositories.impl

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.randomCashbackEnabled
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.core.model.config.ConfigModel
import tj.alif.mobi.core.network.retrofit.ConfigApi
import tj.alif.mobi.domain.repositories.ProfileRepository

class ProfileRepoImpl @Inject constructor(
    private val profileDao: ProfileDao,
    private val preferences: SharedPreferences,
    private val configApi: ConfigApi
) : ProfileRepository {

    /**
     * Get user profile flow.
     *
     * @return Flow<ProfileData>.
     */
    override fun getProfile(): Flow<ProfileData> = profileDao.getLiveProfile().map {
        // A null row maps to empty names and limitsProfileId 0, so collectors never receive null.
        ProfileData(
            firstName = it?.firstName ?: "",
            lastName = it?.lastName ?: "",
            limitsProfileId = it?.limitsProfileId ?: 0
        )
    }.flowOn(Dispatchers.IO)

    override fun getCashBackLocal(): Boolean {
        return preferences.randomCashbackEnabled
    }

    override fun setCashBackStatus(state: Boolean) {
        preferences.randomCashbackEnabled = state
    }

    override suspend fun getCashBackStatus(): ConfigModel? {
        // Suspends until the call completes; body() returns null for a non-successful response,
        // while a failed request propagates as an exception.
        return configApi.getConfig("123").await().body()
    }
}
