/*
 * Emits a Loading resource into a collector whose results are lists of Visa info, suspending until
 * delivered.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.VisaInfo

internal suspend fun FlowCollector<Resource<List<VisaInfo>>>.emitVisaPricesLoading() {
    emit(Resource.Loading())
}
