/*
 * Emits one Loading state into a subscriber-payments stream, so collectors can show progress
 * before a result.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.vsps.VSPSModel

suspend fun FlowCollector<Resource<VSPSModel>>.emitCardSubscriberPaymentsLoading(
) {
    emit(Resource.Loading())
}
