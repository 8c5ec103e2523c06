/*
 * Implements account use cases: local validation of an account string against a provider's regex,
 * and frequent transfers passed through from PaymentRepository on the IO dispatcher.
 */
package tj.alif.mobi.uz.payment.domain.impl

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.uz.payment.data.remote.PaymentRepository
import tj.alif.mobi.uz.payment.domain.usecase.AccountUseCase

class AccountUseCaseImpl @Inject constructor(
    private val paymentRepository: PaymentRepository
) : AccountUseCase {

    override fun checkAccountByRegex(account: String, providerRegex: String): Boolean {
        return try {
            // A malformed pattern throws here and ends in the catch, returning false.
            val regex = providerRegex.toRegex()
            if (account.isNotEmpty()) {
                // Spaces are dropped before a whole-string match, so "12 34" passes the pattern
                // \d{4}.
                val accound = account.replace(" ", "")
                accound.matches(regex)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun getFrequents(providerId: Int): Flow<ResultData<FrequentTransfersModel>> {
        // flowOn moves upstream repository work to IO; collection stays on the caller's context.
        return paymentRepository.getFrequents(providerId).flowOn(Dispatchers.IO)
    }
}
