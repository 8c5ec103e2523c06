/*
 * Wraps an entity-list flow so that collectors skip empty lists, filtering through
 * NonEmptyCardsCollector.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

class NonEmptyCardsFlow(
    private val upstream: Flow<List<CardEntity>>,
): Flow<List<CardEntity>> {

    /**
     * Each call collects upstream afresh through a new filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<List<CardEntity>>) =
        upstream.collect(NonEmptyCardsCollector(collector))
}
