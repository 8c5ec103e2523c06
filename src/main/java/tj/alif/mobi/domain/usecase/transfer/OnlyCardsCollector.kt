/*
 * Forwards each emitted card list keeping only non-installment, non-virtual cards outside the
 * UNISOFT gate, sorted by positionOrder.
 */
package tj.alif.mobi.domain.usecase.transfer

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.Gate

class OnlyCardsCollector(
    private val collector: FlowCollector<List<CardData>>
) : FlowCollector<List<CardData>> {
    override suspend fun emit(value: List<CardData>) {
        // isVirtual must be exactly false, so a null value drops the card, and sortedBy is stable,
        // so ties keep input order.
        collector.emit(
            value
                .filter { card ->
                    card.cardType != "installments"
                            && card.isVirtual == false
                            && card.gate != Gate.UNISOFT.type
                }
                .sortedBy { it.positionOrder }
        )
    }
}
