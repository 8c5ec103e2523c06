/*
 * Filters card entity lists, passing on only non-empty ones.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

class NonEmptyCardsCollector(
    private val downstream: FlowCollector<List<CardEntity>>,
): FlowCollector<List<CardEntity>> {

    override suspend fun emit(value: List<CardEntity>) {
        // An empty list is dropped, so downstream sees nothing for it.
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
