/*
 * Forwards a WithdrawalsCheckBody to WithdrawalsCashRepository.withdrawalsCheck and returns its
 * Flow of check-model resources, without validating the body here.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.WithdrawalsCashRepository
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsCheckBody

class WithdrawalsCheckUseCase @Inject constructor(private val withdrawalsCashRepository: WithdrawalsCashRepository) {
    operator fun invoke(body: WithdrawalsCheckBody) = withdrawalsCashRepository.withdrawalsCheck(body)
}
