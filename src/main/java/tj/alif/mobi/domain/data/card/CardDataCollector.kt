/*
 * Converts every emitted list of card entities into card data, one item per entity in the same
 * order, and forwards it downstream.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

class CardDataCollector(
    private val downstream: FlowCollector<List<CardData>>,
    private val repository: CardRepositoryImpl,
): FlowCollector<List<CardEntity>> {
    override suspend fun emit(value: List<CardEntity>) = downstream.emit(value.map { with(repository) { it.toData() } })
}
