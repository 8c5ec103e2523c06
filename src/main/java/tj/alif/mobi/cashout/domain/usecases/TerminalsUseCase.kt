/*
 * Injectable wrapper exposing CashOutRepository.getTerminals as an invokable and returning its
 * terminal-list Flow unchanged.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.CashOutRepository

class TerminalsUseCase @Inject constructor(private val cashOutRepository: CashOutRepository) {
    operator fun invoke() = cashOutRepository.getTerminals()
}
