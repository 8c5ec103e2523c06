/*
 * Emits a Loading state with no data into a flow collector of mini-app payload resources.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.superapp.MiniAppPayload

private suspend fun FlowCollector<Resource<List<MiniAppPayload>>>.emitMiniAppLoading() {
    emit(Resource.Loading())
}
