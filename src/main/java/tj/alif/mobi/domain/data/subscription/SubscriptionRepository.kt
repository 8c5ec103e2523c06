/*
 * Declares the contract for fetching subscription status as a flow of Resource-wrapped payloads.
 */
package tj.alif.mobi.domain.data.subscription

import kotlinx.coroutines.flow.Flow

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.subscription.SubscriptionPayload

interface SubscriptionRepository {
    suspend fun getSubscriptionStatus(): Flow<Resource<SubscriptionPayload>>
}
