/*
 * Adapts an entity-list flow into a card-data flow, converting values via CardDataCollector.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

class CardDataFlow(
    private val upstream: Flow<List<CardEntity>>,
    private val repository: CardRepositoryImpl,
): Flow<List<CardData>> {

    /**
     * Each collect call wraps the caller's collector and collects upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<List<CardData>>) =
        upstream.collect(CardDataCollector(collector, repository))
}
