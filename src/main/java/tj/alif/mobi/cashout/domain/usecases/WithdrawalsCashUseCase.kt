/*
 * Forwards a WithdrawalsCashBody to WithdrawalsCashRepository.withdrawalsCash and returns its Flow
 * unchanged. It makes no check call itself.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.WithdrawalsCashRepository
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCashBody

class WithdrawalsCashUseCase @Inject constructor(private val withdrawalsCashRepository: WithdrawalsCashRepository) {
    operator fun invoke(body: WithdrawalsCashBody) = withdrawalsCashRepository.withdrawalsCash(body)
}
