/*
 * Declares account checks for a provider: a synchronous regex match of an account string, and a
 * flow of frequent transfers by provider id.
 */
package tj.alif.mobi.uz.payment.domain.usecase

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.FrequentTransfersModel

interface AccountUseCase {
    fun checkAccountByRegex(account: String, providerRegex: String): Boolean
    fun getFrequents(providerId: Int): Flow<ResultData<FrequentTransfersModel>>

}
