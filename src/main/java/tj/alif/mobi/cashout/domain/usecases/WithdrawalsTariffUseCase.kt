package tj.alif.mobi.cashout.domain.usecases

import tj.alif.mobi.cashout.domain.WithdrawalsCashRepository

/**
 * Returns the withdrawalsTariff flow unchanged and adds no states of its own.
 */
class WithdrawalsTariffUseCase(private val withdrawalsCashRepository: WithdrawalsCashRepository) {
    operator fun invoke() = withdrawalsCashRepository.withdrawalsTariff()
}
