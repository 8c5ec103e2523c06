/*
 * Emits one Resource.Loading into a flow of profile payloads and suspends until the collector has
 * handled that value.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentProfilePayload

private suspend fun FlowCollector<Resource<InstallmentProfilePayload>>.emitProfileLoading() {
    emit(Resource.Loading())
}
