/*
 * Converts each emitted list of merchant entities into merchant data with the repository's
 * toMerchantData, keeping order, and emits the whole list downstream at once.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.MerchantsEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData

class MerchantByCategoryIdMapCollector(
    private val downstream: FlowCollector<List<MerchantData>>, private val repository: InstallmentRepositoryImpl,
) : FlowCollector<List<MerchantsEntity>> {
    override suspend fun emit(value: List<MerchantsEntity>) {
        downstream.emit(value.map { repository.toMerchantData(it) })
    }
}
