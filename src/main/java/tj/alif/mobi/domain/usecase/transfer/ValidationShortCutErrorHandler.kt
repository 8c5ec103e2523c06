/*
 * A catch-style handler for ResultData of CheckCardBinPayload flows; because it emits nothing,
 * collectors see an upstream failure as a normal, empty completion.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CheckCardBinPayload

internal class ValidationShortCutErrorHandler :
    suspend FlowCollector<ResultData<CheckCardBinPayload>>.(Throwable) -> Unit {

    // Errors from the upstream flow are swallowed.
    override suspend fun invoke(
        collector: FlowCollector<ResultData<CheckCardBinPayload>>,
        throwable: Throwable
    ) {
    }

}
