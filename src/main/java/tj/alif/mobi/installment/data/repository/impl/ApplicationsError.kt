/*
 * Reports a failed installment application request by emitting an Error resource carrying the
 * throwable's message.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.installment.InstallmentApplicationModel

internal suspend fun FlowCollector<Resource<InstallmentApplicationModel>>.handleApplicationsError(
    e: Throwable
) {
    // A null message becomes the text "null" through toString.
    emit(Resource.Error(e.message.toString()))
}
