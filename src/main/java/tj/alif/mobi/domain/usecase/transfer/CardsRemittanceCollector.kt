/*
 * Filters each emitted card list down to the cards whose gate matches the UNISOFT type, then
 * forwards it.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.Gate

class CardsRemittanceCollector(
    private val collector: FlowCollector<List<CardData>>,
) : FlowCollector<List<CardData>> {
    override suspend fun emit(value: List<CardData>) {
        val realCards = value.filter { card -> card.gate == Gate.UNISOFT.type }

        // The filtered list is emitted even when it is empty.
        collector.emit(realCards)
    }
}
