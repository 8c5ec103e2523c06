package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

/** Collector that discards every emitted card list. */
object NoOpCardListCollector : FlowCollector<List<CardEntity>> {
    /**
     * Returns without reading value, so every list, empty or not, is dropped.
     */
    override suspend fun emit(value: List<CardEntity>) {
        // discarded
    }
}
