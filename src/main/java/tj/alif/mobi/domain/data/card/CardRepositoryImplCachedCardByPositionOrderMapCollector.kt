/*
 * Converts every entity in each received list to CardData through the repository's toData, keeping
 * the list's order and size, then emits the mapped list downstream.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

internal class CardRepositoryImplCachedCardByPositionOrderMapCollector(
    private val collector: FlowCollector<List<CardData>>,
    private val receiver: CardRepositoryImpl,
) : FlowCollector<List<CardEntity>> {
    override suspend fun emit(value: List<CardEntity>) {
        return collector.emit(value.map {
            with(receiver) {
                it.toData()
            }
        })
    }
}
