/*
 * Forwards a CashOutBody to CashOutRepository.cashOut and returns the resulting Flow of InfoModel
 * resources, adding no logic.
 */
package tj.alif.mobi.cashout.domain.usecases

import javax.inject.Inject
import tj.alif.mobi.cashout.domain.CashOutRepository
import tj.alif.mobi.core.model.cashout.CashOutBody

class CashOutUseCase @Inject constructor(private val cashOutRepository: CashOutRepository) {
    operator fun invoke(body: CashOutBody) = cashOutRepository.cashOut(body)
}
