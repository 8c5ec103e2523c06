/*
 * Exposes an entity-list flow as a card-data flow by routing it through CachedCardDataCollector.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

class CachedCardDataFlow(
    private val upstream: Flow<List<CardEntity>>,
    private val repository: CardRepositoryImpl,
): Flow<List<CardData>> {

    /**
     * Each collect starts a fresh upstream collection with a new converting collector.
     */
    override suspend fun collect(collector: FlowCollector<List<CardData>>) =
        upstream.collect(CachedCardDataCollector(collector, repository))
}
