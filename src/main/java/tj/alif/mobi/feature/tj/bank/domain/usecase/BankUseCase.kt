/*
 * Defines two streams: mini-app entries for the bank section, and card loading wrapped in Resource
 * states.
 */
package tj.alif.mobi.feature.tj.bank.domain.usecase

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.superapp.MiniAppPayload

interface BankUseCase {
    suspend fun bankMiniApp(): Flow<List<MiniAppPayload>>
    fun loadCards(): Flow<Resource<List<CardPayload>>>
}
