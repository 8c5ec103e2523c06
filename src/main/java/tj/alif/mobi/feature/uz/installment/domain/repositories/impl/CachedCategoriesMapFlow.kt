/*
 * Exposes a flow of merchant-category entity lists as a flow of category data lists; each collect
 * routes the source through CachedCategoriesMapCollector, which converts with the given
 * repository.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

class CachedCategoriesMapFlow(
    private val source: Flow<List<MerchantCategoryInstallmentEntity>>, private val repository: InstallmentRepositoryImpl,
) : Flow<List<MerchantCategoryData>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantCategoryData>>) {
        // The caller gets one mapped list for each source emission, in the same order.
        source.collect(CachedCategoriesMapCollector(collector, repository))
    }
}
