/*
 * Presents a Flow of cached ShariaEntity values as a Flow of ShariaData. Nothing runs until
 * collection starts.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.ShariaEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.ShariaData

internal class ShariaDocCacheFlow(
    private val flow: Flow<ShariaEntity?>,
    private val repository: InstallmentRepositoryImpl
) : Flow<ShariaData?> {
    override suspend fun collect(collector: FlowCollector<ShariaData?>) {
        // Each collection wraps the downstream collector, so every upstream emission is mapped
        // before it reaches that collector.
        flow.collect(ShariaDocCacheCollector(collector, repository))
    }

}
