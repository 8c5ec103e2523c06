/*
 * Wraps a downstream collector so that each activity-area entity becomes activity-area data and is
 * forwarded at once.
 */
package tj.alif.mobi.feature.uz.installment.domain.repositories.impl

import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.core.database.entity.installment.activity.ActivityAreaEntity
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData

class ActivityAreaMapCollector(private val downstream: FlowCollector<ActivityAreaData>) :
    FlowCollector<ActivityAreaEntity> {
    override suspend fun emit(value: ActivityAreaEntity) {
        // Only id and body carry over; the third field is always null.
        downstream.emit(ActivityAreaData(value.id, value.body, null))
    }
}
