/*
 * Wraps an upstream card-entity flow so its collectors never receive empty lists; it keeps no
 * state and adds no buffering.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

/**
 * A Flow wrapper that gates emission on non-empty data.
 */
class CachedCardsNonEmptyFlow(
    private val upstream: Flow<List<CardEntity>>,
) : Flow<List<CardEntity>> {
    override suspend fun collect(collector: FlowCollector<List<CardEntity>>) {
        // Each collect call starts a new upstream collection through a fresh filter.
        upstream.collect(CachedCardsNonEmptyFilterCollector(collector))
    }
}
