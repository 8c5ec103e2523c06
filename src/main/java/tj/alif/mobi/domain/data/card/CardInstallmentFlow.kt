/*
 * Adapts a stream of card entities into a stream of card data, converting each entity through the
 * repository as it is collected.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.model.card.CardData

internal class CardInstallmentFlow(
    private val flow: Flow<CardEntity>,
    private val repository: CardRepositoryImpl
) : Flow<CardData> {
    override suspend fun collect(collector: FlowCollector<CardData>) {
        // Every collect call collects the upstream flow again and emits one converted item per
        // entity, in order.
        flow.collect { entity ->
            collector.emit(with(repository) { entity.toData() })
        }
    }
}
