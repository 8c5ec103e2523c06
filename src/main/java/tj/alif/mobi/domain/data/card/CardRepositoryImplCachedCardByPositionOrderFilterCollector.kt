/*
 * Forwards each non-empty list of card entities to the wrapped collector and silently drops empty
 * lists, so downstream never sees an empty emission.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

internal class CardRepositoryImplCachedCardByPositionOrderFilterCollector(
    private val collector: FlowCollector<List<CardEntity>>,
) : FlowCollector<List<CardEntity>> {
    override suspend fun emit(value: List<CardEntity>) {
        return if (value.isNotEmpty()) collector.emit(value) else Unit
    }
}
