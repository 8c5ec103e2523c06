/*
 * Contract taking CreditDetailIntent values through eventDispatcher and exposing
 * CreditDetailUiState as a read-only StateFlow.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditDetailIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditDetailUiState

interface CreditDetailViewModel {
    /**
     * Named eventDispatcher here, not onEventDispatcher as in several sibling contracts.
     */
    fun eventDispatcher(intent: CreditDetailIntent)
    val uiState: StateFlow<CreditDetailUiState>
}
