/*
 * Exposes SubProviderUiState as a StateFlow and accepts ProviderIntent, which comes from the uz
 * payment intents package.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.myhome.presentation.state.SubProviderUiState

interface SubProviderViewModel {
    val uiState: StateFlow<SubProviderUiState>
    fun eventDispatcher(intent: ProviderIntent)
}
