/*
 * Returns the repository's profile flow with no mapping, so every state it emits reaches callers
 * unchanged and collecting it follows the repository's rules.
 */
package tj.alif.mobi.salom.domain

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.salom.data.remote.SalomRepository

class GetProfileInfoUseCase @Inject constructor(
  private val repository: SalomRepository
) {

  operator fun invoke(): Flow<Resource<ProfilePayload>> {
    return repository.getProfileFlow()
  }
}
