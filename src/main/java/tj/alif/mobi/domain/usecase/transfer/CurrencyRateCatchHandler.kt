package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.config.CurrencyRates

/**
 * Nothing is rethrown, so a failed rate fetch yields no rates.
 */
internal class CurrencyRateCatchHandler {
    // The error is ignored and nothing is emitted.
    suspend operator fun invoke(
        collector: FlowCollector<ResultData<CurrencyRates>>,
        e: Throwable
    ) = Unit
}
