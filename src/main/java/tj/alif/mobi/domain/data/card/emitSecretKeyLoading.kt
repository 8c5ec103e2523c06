/*
 * Emits a Loading resource into a collector of Boolean results, suspending until delivered.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.common.remote.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.emitSecretKeyLoading() {
    emit(Resource.Loading())
}
