/*
 * Pushes a Loading resource into a collector of payment info results, suspending until it is
 * delivered.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.PaymentInfo

internal suspend fun FlowCollector<Resource<PaymentInfo>>.emitPaymentInfoLoading() {
    emit(Resource.Loading())
}
