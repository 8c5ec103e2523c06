/*
 * Gates an upstream card-entity flow on non-empty data by routing every emission through the
 * without-installment filter collector.
 */
package tj.alif.mobi.domain.data.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.CardEntity

/** Non-empty flow wrapper for without-installment cached cards. */
class CachedCardsWithOutInstallmentNonEmptyFlow(
    private val upstream: Flow<List<CardEntity>>,
) : Flow<List<CardEntity>> {
    override suspend fun collect(collector: FlowCollector<List<CardEntity>>) {
        // Each collect call starts a new upstream collection with its own filter.
        upstream.collect(CachedCardsWithOutInstallmentNonEmptyFilterCollector(collector))
    }
}
