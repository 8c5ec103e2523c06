/*
 * Turns each cached list of FAQ entities into a successful FaqModel resource and forwards it
 * downstream. Entries are mapped through the repository's toData.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.model.config.FaqModel
import tj.alif.mobi.core.model.config.FaqPayload

class CachedFaqsCollector(
    private val downstream: FlowCollector<Resource.Success<FaqModel>>,
    private val repo: InstallmentMainRepoImpl
) : FlowCollector<List<FaqEntity>> {

    override suspend fun emit(value: List<FaqEntity>) {
        val faqs: List<FaqPayload> = value.map { repo.toData(it) }
        // Fixed constructor arguments wrap the mapped list, so an empty cache still yields a
        // Success with no FAQ entries.
        val model = FaqModel(200, "", faqs)
        downstream.emit(Resource.Success(model))
    }
}
