/*
 * Invokable wrapper over WithdrawalsCashRepository.withdrawalsAccounts. It adds no logic and
 * returns the repository's Flow of account lists as is.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.WithdrawalsCashRepository

class WithdrawalsAccountsUseCase @Inject constructor(private val withdrawalsCashRepository: WithdrawalsCashRepository) {
    operator fun invoke() = withdrawalsCashRepository.withdrawalsAccounts()
}
