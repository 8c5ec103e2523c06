/*
 * Implements the profile use case by forwarding each call to the profile repository. Reading the
 * cashback status first checks a local flag from the repository. Only when that flag is true does
 * it fetch the status and store the result back through setCashBackStatus. Otherwise it emits
 * false. Profile data is collected on the IO dispatcher.
 */
package tj.alif.mobi.domain.usecase.profile.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.model.common.ProfileData
import tj.alif.mobi.domain.repositories.ProfileRepository
import tj.alif.mobi.domain.usecase.profile.ProfileUseCase

class ProfileUseCaseImpl @Inject constructor(
    private val repository: ProfileRepository
) : ProfileUseCase {
    override fun getCashBackStatus(): Flow<Boolean> = flow {
        var isEnabled = false
        val cacheData =  repository.getCashBackLocal()

        if (cacheData){
            val result = repository.getCashBackStatus()
            // A null response or payload counts as disabled, and that false is also stored.
            isEnabled = result?.payload?.randomCashbackEnabled ?: false
            setCashBackStatus(isEnabled)
        }
        emit(isEnabled)
    }

    override fun getProfile(): Flow<ProfileData> {
        return repository.getProfile().flowOn(Dispatchers.IO)
    }

    override suspend fun setCashBackStatus(status: Boolean) {
        repository.setCashBackStatus(status)
    }
}
