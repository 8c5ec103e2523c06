/*
 * Turns a flow of card entity lists into a flow of CardData lists; each collect subscribes to the
 * upstream with a new mapping collector bound to the repository.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

internal class CardRepositoryImplCachedCardByPositionOrderMap(
    private val upstream: Flow<List<CardEntity>>,
    private val receiver: CardRepositoryImpl,
) : Flow<List<CardData>> {
    override suspend fun collect(collector: FlowCollector<List<CardData>>) {
        upstream.collect(CardRepositoryImplCachedCardByPositionOrderMapCollector(collector,
            receiver))
    }
}
