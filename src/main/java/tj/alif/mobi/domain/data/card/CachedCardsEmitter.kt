package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

/**
 * Cached cards emitter.
 *
 * Maps each CardEntity with the repository's toData mapper and emits
 * the resulting List<CardData> to the downstream collector.
 */
class CachedCardsEmitter(
    private val collector: FlowCollector<List<CardData>>,
    private val repository: CardRepositoryImpl,
) {
    /**
     * An empty input still emits an empty List<CardData>; output keeps input order, with one
     * toData call per entity.
     */
    suspend operator fun invoke(list: List<CardEntity>) {
        collector.emit(list.map { with(repository) { it.toData() } })
    }
}
