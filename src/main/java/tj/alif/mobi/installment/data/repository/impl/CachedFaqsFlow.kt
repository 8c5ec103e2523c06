/*
 * Exposes cached FAQ entities as a flow of successful FaqModel resources by routing upstream lists
 * through CachedFaqsCollector. It never emits Loading or Error itself.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.entity.installment.FaqEntity
import tj.alif.mobi.core.model.config.FaqModel

class CachedFaqsFlow(
    private val upstream: Flow<List<FaqEntity>>,
    private val repo: InstallmentMainRepoImpl
) : Flow<Resource.Success<FaqModel>> {

    override suspend fun collect(collector: FlowCollector<Resource.Success<FaqModel>>) {
        // A fresh collector is created for every collect call, so subscribers are kept
        // independent.
        upstream.collect(CachedFaqsCollector(collector, repo))
    }
}
