/*
 * Adapts a downstream collector of merchant categories so that each list of cached category
 * entities is converted, one entry at a time through the repository, before it is passed on.
 */
package tj.alif.mobi.installment.data.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory

class CachedCategoriesCollector(
    private val downstream: FlowCollector<List<MerchantCategory>>,
    private val repo: InstallmentMainRepoImpl
) : FlowCollector<List<MerchantCategoryInstallmentEntity>> {

    override suspend fun emit(value: List<MerchantCategoryInstallmentEntity>) {
        // Entity order is kept, and an empty list is forwarded as an empty list.
        downstream.emit(value.map { repo.toData(it) })
    }
}
