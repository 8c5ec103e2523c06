/*
 * Computes the allowed tip range from an amount using fixed brackets, and hands payment to the
 * provider repository on the IO dispatcher.
 */
package tj.alif.mobi.salom.domain

import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import javax.inject.Inject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.domain.data.providers.PaymentProviderRepository

class TipsInConditionUseCaseImpl @Inject constructor(
    private val paymentProviderRepository: PaymentProviderRepository
) : TipsInConditionUseCase {
    /**
     * Branches are tested in order, so 100 matches the 80..100 bracket and gets 1..10, while 250
     * gets 3..25; an amount such as 0.5 matches none and gets 0..0.
     */
    override fun getLimit(amount: Float): ClosedFloatingPointRange<Float> = when (amount) {
        in 1F..19F -> 0F..2F
        in 20F..39F -> 1F..4F
        in 40F..59F -> 1F..6F
        in 60F..79F -> 1F..8F
        in 80F..100F -> 1F..10F
        in 100F..Float.POSITIVE_INFINITY -> 3F..amount * 0.1F
        else -> 0F..0F
    }

    override fun payment(params: JSONObject): Flow<Resource<PaymentModel>> =
        paymentProviderRepository
            .pay(params)
            .flowOn(Dispatchers.IO)
}
