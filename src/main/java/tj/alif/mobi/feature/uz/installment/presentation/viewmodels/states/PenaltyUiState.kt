/*
 * Holds a loading flag, penalty list and penalty percent, defaulting to false, empty and zero.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.credit.PenaltyData

data class PenaltyUiState(
    val loading: Boolean = false,
    val penalties: List<PenaltyData> = emptyList(),
    val penaltyPercent: Int = 0,
)
