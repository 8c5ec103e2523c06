/*
 * Presents a flow of cached category entities as a flow of merchant categories. Every collect call
 * subscribes upstream through a new CachedCategoriesCollector, so mapping runs lazily for each
 * emitted list.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory

class CachedCategoriesFlow(
    private val upstream: Flow<List<MerchantCategoryInstallmentEntity>>,
    private val repo: InstallmentMainRepoImpl
) : Flow<List<MerchantCategory>> {

    override suspend fun collect(collector: FlowCollector<List<MerchantCategory>>) {
        // Suspends until upstream completes, and exceptions or cancellation from upstream or from
        // the mapping propagate to the caller.
        upstream.collect(CachedCategoriesCollector(collector, repo))
    }
}
