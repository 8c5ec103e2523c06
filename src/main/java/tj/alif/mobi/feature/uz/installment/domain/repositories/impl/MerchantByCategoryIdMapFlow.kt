/*
 * Wraps a flow of merchant entity lists so that collectors receive merchant data lists; the
 * mapping runs inside each collect call through MerchantByCategoryIdMapCollector and the given
 * repository.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.MerchantsEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.MerchantData

class MerchantByCategoryIdMapFlow(
    private val source: Flow<List<MerchantsEntity>>, private val repository: InstallmentRepositoryImpl,
) : Flow<List<MerchantData>> {
    override suspend fun collect(collector: FlowCollector<List<MerchantData>>) {
        source.collect(MerchantByCategoryIdMapCollector(collector, repository))
    }
}
