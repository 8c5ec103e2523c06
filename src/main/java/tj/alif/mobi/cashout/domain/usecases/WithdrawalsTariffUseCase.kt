/*
 * Invokable wrapper over WithdrawalsCashRepository.withdrawalsTariff that passes through its Flow
 * of tariff lists unchanged.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.WithdrawalsCashRepository

class WithdrawalsTariffUseCase @Inject constructor(private val withdrawalsCashRepository: WithdrawalsCashRepository) {
    operator fun invoke() = withdrawalsCashRepository.withdrawalsTariff()
}
