package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

/**
 * Filtered collector for cached cards emissions.
 *
 * Only forwards emissions that are non-empty.
 */
class CachedCardsNonEmptyFilterCollector(
    private val collector: FlowCollector<List<CardEntity>>,
) : FlowCollector<List<CardEntity>> {
    /**
     * Downstream never receives an empty list; non-empty lists pass through as the same instance.
     */
    override suspend fun emit(value: List<CardEntity>) {
        if (value.isNotEmpty()) collector.emit(value)
    }
}
