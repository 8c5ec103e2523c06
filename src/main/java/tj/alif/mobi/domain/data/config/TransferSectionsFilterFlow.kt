/*
 * Wraps a flow of transfer section lists so collecting it goes through
 * TransferSectionsFilterCollector, skipping empty lists and passing non-empty ones unchanged.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity

class TransferSectionsFilterFlow(private val source: Flow<List<TransferUISectionsEntity>>)
    : Flow<List<TransferUISectionsEntity>> {
    override suspend fun collect(collector: FlowCollector<List<TransferUISectionsEntity>>) {
        // Built per collect call around the caller's collector.
        val collect = TransferSectionsFilterCollector(collector)
        source.collect(collect)
    }
}
