package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload

/**
 * Nothing is rethrown, so a failed lookup yields no result rather than an error.
 */
internal class CardsByPhoneCatchHandler {
    // The error is ignored and nothing is emitted.
    suspend operator fun invoke(
        collector: FlowCollector<ResultData<List<CardsByPhonePayload>>>,
        e: Throwable
    ) = Unit
}
