/*
 * Declares a single operation that streams the list of activity areas as a Flow.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData

interface ActivityAreaUseCase {
    fun getActivityAreas(): Flow<List<ActivityAreaData>>
}
