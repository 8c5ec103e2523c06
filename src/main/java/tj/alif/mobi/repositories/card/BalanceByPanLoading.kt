/*
 * Suspending helper that emits one Loading resource into a collector of balance-by-PAN results.
 */
package tj.alif.mobi.repositories.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.BalanceCardByPanModel

internal suspend fun FlowCollector<Resource<BalanceCardByPanModel>>.emitLoading() {
    emit(Resource.Loading())
}
