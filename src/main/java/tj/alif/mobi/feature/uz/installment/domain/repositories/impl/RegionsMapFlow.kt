/*
 * Presents a flow of region entity lists as a flow of region data lists, and maps each list
 * through RegionsMapCollector as it is collected.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.RegionEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData

class RegionsMapFlow(private val source: Flow<List<RegionEntity>>) : Flow<List<RegionData>> {
    override suspend fun collect(collector: FlowCollector<List<RegionData>>) {
        source.collect(RegionsMapCollector(collector))
    }
}
