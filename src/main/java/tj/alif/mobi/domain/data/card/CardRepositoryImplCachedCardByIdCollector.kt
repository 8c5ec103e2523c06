/*
 * Adapts a CardData collector to accept cached card entities: each non-null entity is converted
 * through the repository's toData, and null is passed through unchanged.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

internal class CardRepositoryImplCachedCardByIdCollector(
    private val collector: FlowCollector<CardData?>,
    private val receiver: CardRepositoryImpl,
) : FlowCollector<CardEntity?> {
    override suspend fun emit(value: CardEntity?) {
        return collector.emit(value?.let { with(receiver) { it.toData() } })
    }
}
