/*
 * Turns each emitted list of card entities into a single successful card-model resource for the
 * wrapped collector.
 */
package tj.alif.mobi.feature.tj.cards.data

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.entity.CardEntity
import tj.alif.mobi.core.database.entity.toCardPayload
import tj.alif.mobi.core.model.card.CardModel

class CardListCollectorB(private val collector: FlowCollector<Resource<CardModel>>) :
        FlowCollector<List<CardEntity>> {
    override suspend fun emit(value: List<CardEntity>) {
        // Rows are converted in their incoming order into a new mutable list.
        val payload = value.map { it.toCardPayload() }.toMutableList()
        collector.emit(Resource.Success(CardModel(200, "", payload)))
    }
}
