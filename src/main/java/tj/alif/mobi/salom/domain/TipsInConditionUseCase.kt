/*
 * Contract for paying a tip from JSON parameters and for getting the allowed tip range for an
 * amount.
 */
package tj.alif.mobi.salom.domain

import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.payment.PaymentModel

interface TipsInConditionUseCase {
    fun payment(params: JSONObject): Flow<Resource<PaymentModel>>
    fun getLimit(amount: Float): ClosedFloatingPointRange<Float>
}
