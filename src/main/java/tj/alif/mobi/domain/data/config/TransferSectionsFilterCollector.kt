/*
 * Forwards each section list downstream only when it is non-empty, so empty emissions from the
 * source are dropped without any signal.
 */
package tj.alif.mobi.domain.data.config

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.transfer.TransferUISectionsEntity

class TransferSectionsFilterCollector(private val collector: FlowCollector<List<TransferUISectionsEntity>>)
    : FlowCollector<List<TransferUISectionsEntity>> {
    override suspend fun emit(value: List<TransferUISectionsEntity>) {
        if (value.isNotEmpty()){
            collector.emit(value)
        }
    }
}
