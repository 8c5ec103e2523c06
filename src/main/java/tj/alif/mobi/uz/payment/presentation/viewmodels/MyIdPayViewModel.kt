/*
 * Exposes the MyId payment screen's state as a read-only StateFlow, with no intents.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.state.MyIdPayUiState

interface MyIdPayViewModel {
  val uiState: StateFlow<MyIdPayUiState>
}
