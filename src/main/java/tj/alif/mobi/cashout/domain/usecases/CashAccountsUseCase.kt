/*
 * Injectable wrapper that exposes CashOutRepository.getAccounts as an invokable and returns its
 * Flow unchanged.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.CashOutRepository

class CashAccountsUseCase @Inject constructor(private val cashOutRepository: CashOutRepository) {
    operator fun invoke() = cashOutRepository.getAccounts()
}
