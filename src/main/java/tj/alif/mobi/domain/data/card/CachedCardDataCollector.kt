/*
 * Converts each emitted list of card entities into card data for downstream.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

class CachedCardDataCollector(
    private val downstream: FlowCollector<List<CardData>>,
    private val repository: CardRepositoryImpl,
): FlowCollector<List<CardEntity>> {
    /**
     * with(repository) brings toData into scope; order and count are kept.
     */
    override suspend fun emit(value: List<CardEntity>) = downstream.emit(value.map { with(repository) { it.toData() } })

}
