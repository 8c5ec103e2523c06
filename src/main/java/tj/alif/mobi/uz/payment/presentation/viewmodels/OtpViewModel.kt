/*
 * Exposes Otp screen state and a separate argument state as two StateFlows, while all user actions
 * arrive as OtpIntent values through one dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.uz.payment.presentation.state.OtpArgUiState

interface OtpViewModel {
  val uiState: StateFlow<OtpUiState>

  val argsState: StateFlow<OtpArgUiState>

  fun eventDispatcher(intent: OtpIntent)
}
