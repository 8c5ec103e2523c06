/*
 * Lets a collector of ShariaData receive cached ShariaEntity values by converting each value
 * through the repository's toShariaData mapper.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.ShariaEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData

internal class ShariaDocCacheCollector(
    private val collector: FlowCollector<ShariaData?>,
    private val repository: InstallmentRepositoryImpl
) : FlowCollector<ShariaEntity?> {
    override suspend fun emit(value: ShariaEntity?) {
        // A null entity is passed on as null instead of being converted.
        collector.emit(value?.let { repository.run { it.toShariaData() } })
    }

}
