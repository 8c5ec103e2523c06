/*
 * Exposes two StateFlows, the screen's MyHomeOtpUIState and the core OtpUiState. Its
 * eventDispatcher takes OtpIntent from the core card otp model package, not a MyHome intent.
 */
package tj.alif.mobi.myhome.presentation.viewmodel

import kotlinx.coroutines.flow.StateFlow
import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState
import tj.alif.mobi.myhome.presentation.state.MyHomeOtpUIState

interface MyHomeOtpViewModel {
    val uiState: StateFlow<MyHomeOtpUIState>
    val otpUiState: StateFlow<OtpUiState>
    fun eventDispatcher(intent: OtpIntent)
}
