/*
 * Turns a flow of FAQ entity lists into a flow of FAQ payload lists by routing each collection
 * through a new FaqMapCollector.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.model.config.FaqPayload

class FaqMapFlow(private val source: Flow<List<FaqEntity>>, private val repository: InstallmentRepositoryImpl) :
    Flow<List<FaqPayload>> {
    override suspend fun collect(collector: FlowCollector<List<FaqPayload>>) {
        source.collect(FaqMapCollector(collector, repository))
    }
}
