/*
 * Turns each emitted list of merchant-category entities into category data through the
 * repository's toData, then forwards that list downstream.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.MerchantCategoryInstallmentEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantCategoryData

class CachedCategoriesMapCollector(
    private val downstream: FlowCollector<List<MerchantCategoryData>>, private val repository: InstallmentRepositoryImpl,
) : FlowCollector<List<MerchantCategoryInstallmentEntity>> {
    override suspend fun emit(value: List<MerchantCategoryInstallmentEntity>) {
        // Order and size are kept, and an empty list is forwarded as an empty list rather than
        // skipped.
        downstream.emit(value.map { repository.toData(it) })
    }
}
