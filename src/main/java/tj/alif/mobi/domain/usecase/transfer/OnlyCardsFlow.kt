/*
 * Wraps a card-list flow so that every collection goes through OnlyCardsCollector, which filters
 * and sorts each list first.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.CardData

class OnlyCardsFlow(
    private val source: Flow<List<CardData>>
) : Flow<List<CardData>> {
    override suspend fun collect(collector: FlowCollector<List<CardData>>) {
        source.collect(OnlyCardsCollector(collector))
    }
}
