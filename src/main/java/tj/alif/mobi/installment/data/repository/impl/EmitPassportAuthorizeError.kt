/*
 * Emits one Resource.Error into an Int flow, with an empty message when the Throwable has none and
 * isVerify set to -1.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource

private suspend fun FlowCollector<Resource<Int>>.emitPassportAuthorizeError(e: Throwable) {
    emit(
        Resource.Error(
            message = e.message ?: "",
            isVerify = -1
        )
    )
}
