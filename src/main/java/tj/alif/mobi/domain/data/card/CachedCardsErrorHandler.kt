package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

/** Absorbs cache collection failures silently. */
class CachedCardsErrorHandler {
    /**
     * Nothing is emitted to collector and e is never rethrown, so the failure ends here.
     */
    suspend operator fun invoke(
        collector: FlowCollector<List<CardEntity>>,
        e: Throwable,
    ) {
        // Cache failure ignored
    }
}
