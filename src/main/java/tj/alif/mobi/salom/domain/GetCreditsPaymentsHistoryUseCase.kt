/*
 * Fetches one page of credit payments and, on success, sorts it newest first by date. The sort
 * covers only that page, and a failed Result is returned unchanged.
 */
package tj.alif.mobi.salom.domain

import tj.alif.mobi.core.model.credit.CreditsPayment
import javax.inject.Inject
import tj.alif.mobi.salom.data.remote.SalomRepository

class GetCreditsPaymentsHistoryUseCase @Inject constructor(
  private val salomRepository: SalomRepository
) {

  suspend operator fun invoke(page: Int, pageSize: Int): Result<List<CreditsPayment>> {
    val result = salomRepository.getCreditsPaymentsHistory(page, pageSize)

    return result.map {
      it.sortedByDescending { payment -> payment.date }
    }
  }
}
