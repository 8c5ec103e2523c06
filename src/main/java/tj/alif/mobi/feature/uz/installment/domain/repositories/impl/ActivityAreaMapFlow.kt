/*
 * Presents a flow of activity-area entities as a flow of activity-area data, and maps nothing
 * until collect is called.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.activity.ActivityAreaEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData

class ActivityAreaMapFlow(private val source: Flow<ActivityAreaEntity>) : Flow<ActivityAreaData> {
    override suspend fun collect(collector: FlowCollector<ActivityAreaData>) {
        // Each call collects the source anew through a fresh mapping collector.
        source.collect(ActivityAreaMapCollector(collector))
    }
}
