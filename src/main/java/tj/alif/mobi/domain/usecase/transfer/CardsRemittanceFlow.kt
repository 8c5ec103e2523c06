/*
 * Wraps a card-list flow so collectors receive only UNISOFT-gate cards, as filtered by
 * CardsRemittanceCollector.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.CardData

class CardsRemittanceFlow(
    private val source: Flow<List<CardData>>,
) : Flow<List<CardData>> {
    override suspend fun collect(collector: FlowCollector<List<CardData>>) {
        // Each collect call collects the source again.
        source.collect(CardsRemittanceCollector(collector))
    }
}
