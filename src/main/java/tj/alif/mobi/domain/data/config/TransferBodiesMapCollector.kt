/*
 * Maps each emitted list of transfer section entities to the transfer bodies of its first entity
 * and forwards them downstream.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel

class TransferBodiesMapCollector(private val collector: FlowCollector<List<UiTransferBodiesModel>>)
    : FlowCollector<List<TransferUISectionsEntity>> {
    override suspend fun emit(value: List<TransferUISectionsEntity>) {
        // An empty list makes first() throw NoSuchElementException, ending collection.
        collector.emit(value.first().transfer)
    }
}
