/*
 * Contract for the balance screen model: a read-only UI state stream plus one dispatcher for user
 * intents.
 */
package tj.alif.mobi.home.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.home.presentation.viewmodel.intent.BalanceIntent
import tj.alif.mobi.home.presentation.viewmodel.state.BalanceUiState

interface BalanceViewModel {
    val uiState: StateFlow<BalanceUiState>
    fun eventDispatcher(intent: BalanceIntent)
}
