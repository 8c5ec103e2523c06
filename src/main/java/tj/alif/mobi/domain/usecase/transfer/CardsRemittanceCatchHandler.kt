package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.CardData

/**
 * Nothing is rethrown, so a failure yields no card list.
 */
internal class CardsRemittanceCatchHandler {
    // The error is ignored and nothing is emitted.
    suspend operator fun invoke(
        collector: FlowCollector<List<CardData>>,
        e: Throwable
    ) = Unit
}
