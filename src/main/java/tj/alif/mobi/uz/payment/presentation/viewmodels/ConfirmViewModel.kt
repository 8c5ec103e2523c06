/*
 * Exposes confirmation state as a read-only StateFlow and accepts no intents from the screen.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.uz.payment.presentation.state.ConfirmUiState

interface ConfirmViewModel {
  val uiState: StateFlow<ConfirmUiState>
}
