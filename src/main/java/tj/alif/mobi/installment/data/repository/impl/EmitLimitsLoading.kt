/*
 * Emits one Resource.Loading into a flow of limit payloads; being a private extension, it can be
 * called only from inside this file.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.profile.InstallmentLimitPayload

private suspend fun FlowCollector<Resource<InstallmentLimitPayload>>.emitLimitsLoading() {
    emit(Resource.Loading())
}
