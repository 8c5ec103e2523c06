/*
 * Fetches one page of credit history and, on success, sorts it newest first by date. The sort
 * covers only the returned page, and a failed Result passes through unchanged.
 */
package tj.alif.mobi.salom.domain

import tj.alif.mobi.core.model.credit.UserCreditsHistory
import tj.alif.mobi.salom.data.remote.SalomRepository

class GetCreditsHistoryUseCase @javax.inject.Inject constructor(
  private val repository: SalomRepository
) {

  suspend operator fun invoke(
    page: Int,
    pageSize: Int
  ): Result<List<UserCreditsHistory>> {
    val result = repository.getCreditHistory(page, pageSize)

    return result.map {
      it.sortedByDescending { transaction -> transaction.date }
    }
  }
}
