/*
 * Sends one Resource.Loading into a flow of installment lists; the call suspends until the
 * collector has processed that value.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.Installment

private suspend fun FlowCollector<Resource<List<Installment>>>.emitInstallmentsLoading() {
    emit(Resource.Loading())
}
