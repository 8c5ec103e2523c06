/*
 * Adapts a flow of transfer section entity lists into a flow of transfer bodies by collecting the
 * source through TransferBodiesMapCollector as values arrive.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

class TransferBodiesFlow(private val source: Flow<List<TransferUISectionsEntity>>)
    : Flow<List<UiTransferBodiesModel>> {
    override suspend fun collect(collector: FlowCollector<List<UiTransferBodiesModel>>) {
        // A new adapter is built on each collect call, so collectors never share one.
        val map = TransferBodiesMapCollector(collector)
        source.collect(map)
    }
}
