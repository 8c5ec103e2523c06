package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.CardData

/** Ignores failures of the mapped cached cards flow. */
class CachedCardsDataErrorHandler {
    /**
     * Nothing is emitted to collector and e is never rethrown here.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<CardData>>,
        e: Throwable,
    ) {
        // Failure ignored
    }
}
