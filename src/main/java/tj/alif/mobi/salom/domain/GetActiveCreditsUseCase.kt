/*
 * Maps the repository's credit-info flow into an ActiveCredits flow. On success it merges the
 * first credit line's credits with credits outside any line, and takes one-day credits from that
 * line; other states pass through.
 */
package tj.alif.mobi.salom.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.credit.ActiveCredit
import tj.alif.mobi.core.model.credit.ActiveCredits
import tj.alif.mobi.core.model.credit.OneDayCredits
import tj.alif.mobi.salom.data.remote.SalomRepository

class GetActiveCreditsUseCase @javax.inject.Inject constructor(
  private val salomRepository: SalomRepository
) {

  operator fun invoke(): Flow<Resource<ActiveCredits>> {
    return salomRepository.getUserCreditsInfo().map { resource ->
      if (resource is Resource.Success) {
        val resultList = arrayListOf<ActiveCredit>()
        val resultOneDayList = arrayListOf<OneDayCredits>()

        // Only the first credit line is read and later ones are dropped. A null at any step adds
        // nothing, so both lists may end up empty.
        resource.model?.creditLines?.firstOrNull()?.credits?.let { resultList.addAll(it) }

        resource.model?.creditsWithoutCreditLine?.let { resultList.addAll(it) }

        resource.model?.creditLines?.firstOrNull()?.oneDays?.let { resultOneDayList.addAll(it) }

        return@map Resource.Success(
          updatedModel = ActiveCredits(
            credits = resultList,
            oneDays = resultOneDayList,
          )
        )
      }

      // Non-success states keep their payload type only through this unchecked cast.
      return@map resource as? Resource<ActiveCredits> ?: Resource.Empty()
    }
  }
}
