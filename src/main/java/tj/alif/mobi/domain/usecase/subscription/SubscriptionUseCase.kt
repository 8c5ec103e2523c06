/*
 * Declares suspend calls returning flows of a subscription's card order status and plan name.
 */
package tj.alif.mobi.domain.usecase.subscription

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.subscription.SubscriptionCardStatus

interface SubscriptionUseCase {

    suspend fun getCardOrderStatus(): Flow<SubscriptionCardStatus>
    suspend fun getPlanName(): Flow<String>
}
