/*
 * Hands callers the repository's limits-service flow as is. Invoking it does no mapping or
 * filtering, so each emitted Resource state arrives unchanged and collection behaviour is the
 * repository's.
 */
package tj.alif.mobi.salom.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.LimitsService
import tj.alif.mobi.salom.data.remote.SalomRepository

class LimitsServiceUseCase @Inject constructor(private val salomRepository: SalomRepository) {
  private val TAG = "LimitsServiceUserCase"

  operator fun invoke(): Flow<Resource<LimitsService>> {
    return salomRepository.getLimitsService()
  }
}
