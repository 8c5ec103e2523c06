/*
 * A handler typed like a Flow.catch action for flows of ResultData with CheckCardBinPayload; it
 * emits nothing, so a failure ends collection with no result and no error value.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CheckCardBinPayload

internal class ValidationCardBinErrorHandler :
    suspend FlowCollector<ResultData<CheckCardBinPayload>>.(Throwable) -> Unit {

    // Errors from the upstream flow are swallowed.
    override suspend fun invoke(
        collector: FlowCollector<ResultData<CheckCardBinPayload>>,
        throwable: Throwable
    ) {
    }

}
