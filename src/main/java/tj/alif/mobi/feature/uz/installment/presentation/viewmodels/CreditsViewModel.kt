/*
 * Contract taking CreditIntent values through eventDispatcher and exposing CreditsUiState as a
 * read-only StateFlow for observers.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.CreditIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.CreditsUiState

interface CreditsViewModel {
    fun eventDispatcher(intent: CreditIntent)
    val uiState: StateFlow<CreditsUiState>
}
