/*
 * Passes card-entity lists on to the wrapped collector and drops the empty ones.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

/** Filters empty emissions for without-installment cached cards. */
class CachedCardsWithOutInstallmentNonEmptyFilterCollector(
    private val collector: FlowCollector<List<CardEntity>>,
) : FlowCollector<List<CardEntity>> {
    override suspend fun emit(value: List<CardEntity>) {
        // An emission of [] is skipped, while a list of two cards is forwarded unchanged.
        if (value.isNotEmpty()) collector.emit(value)
    }
}
