/*
 * Wraps one read-only list of ActivityAreaData, which starts out empty.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.ActivityAreaData

data class ActivityAreaUiState(
    val activityAreaData: List<ActivityAreaData> = listOf()
)
