package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.ResultData

/**
 * Nothing is rethrown, so a failed delete yields no value.
 */
internal class DeleteTopTransferCatchHandler {
    // The error is ignored and nothing is emitted.
    suspend operator fun invoke(
        collector: FlowCollector<ResultData<Unit>>,
        e: Throwable
    ) = Unit
}
