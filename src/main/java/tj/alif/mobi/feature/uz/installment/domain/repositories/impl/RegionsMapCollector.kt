/*
 * Maps each emitted list of region entities to a list of region data and forwards it downstream.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.RegionEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.RegionData

class RegionsMapCollector(private val downstream: FlowCollector<List<RegionData>>) :
    FlowCollector<List<RegionEntity>> {
    override suspend fun emit(value: List<RegionEntity>) {
        downstream.emit(
            value.map {
                // The entity's body becomes the region name, while id and key copy across
                // unchanged.
                RegionData(
                    id = it.id, key = it.key, name = it.body
                )
            })
    }
}
