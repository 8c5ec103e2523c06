/*
 * Holds the state of a credits view, with credits split into active and closed lists.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states

import tj.alif.mobi.feature.uz.installment.data.models.common.credit.CreditData

/**
 * Starts loading with the active tab selected; the two selection flags are separate fields and
 * nothing here keeps them exclusive.
 */
data class CreditsUiState(
    val loading: Boolean = true,
    val activeCredits: List<CreditData> = emptyList(),
    val closedCredits: List<CreditData> = emptyList(),
    val isActiveSelected: Boolean = true,
    val isClosedSelected: Boolean = false
)
