/*
 * Turns each emission of the repository's getSubscriptionStatus into a card status or a plan name.
 * Both methods read that same repository call and map non-success results to fallback values
 * instead of errors.
 */
package tj.alif.mobi.domain.usecase.subscription

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.subscription.SubscriptionCardStatus
import tj.alif.mobi.core.model.subscription.SubscriptionPayload
import tj.alif.mobi.domain.data.subscription.SubscriptionRepository

class SubscriptionUseCaseImpl @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
) : SubscriptionUseCase {

    override suspend fun getCardOrderStatus(): Flow<SubscriptionCardStatus> {
        return subscriptionRepository.getSubscriptionStatus().map { result ->
            val payload = result.model
            // Brand data is used only for a success whose payload has freeDebitCardAvailable set
            // to true; otherwise the SubscriptionCardStatus constructor defaults apply.
            if (result is Resource.Success && payload?.freeDebitCardAvailable == true) {
                payload.toCardStatus()
            } else {
                SubscriptionCardStatus()
            }
        }
    }

    override suspend fun getPlanName(): Flow<String> =
        subscriptionRepository.getSubscriptionStatus().map { result ->
            if (result is Resource.Success) {
                result.model?.planName ?: ""
            } else {
                "default"
            }
        }

    /**
     * Each brand field falls back to the "default" literal on its own when it, or the payload, is
     * null.
     */
    private fun SubscriptionPayload?.toCardStatus(): SubscriptionCardStatus = SubscriptionCardStatus(
        system = this?.freeDebitCardBrand ?: "default",
        cardType = this?.freeDebitCardBrandType ?: "default",
    )
}
