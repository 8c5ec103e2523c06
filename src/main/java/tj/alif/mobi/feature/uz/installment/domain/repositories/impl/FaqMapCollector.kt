/*
 * Maps each emitted list of FAQ entities to FAQ payloads through the repository's toData and
 * forwards the result downstream.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.model.config.FaqPayload

class FaqMapCollector(
    private val downstream: FlowCollector<List<FaqPayload>>, private val repository: InstallmentRepositoryImpl,
) : FlowCollector<List<FaqEntity>> {
    override suspend fun emit(value: List<FaqEntity>) {
        // Order and size of the list are kept.
        downstream.emit(value.map { repository.toData(it) })
    }
}
