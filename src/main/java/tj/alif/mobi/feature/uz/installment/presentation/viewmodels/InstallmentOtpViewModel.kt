/*
 * Contract reusing the core OtpIntent and OtpUiState types, taking intents through eventDispatcher
 * and exposing state as a StateFlow.
 */
package tj.alif.mobi.feature.uz.installment.presentation.viewmodels

import kotlinx.coroutines.flow.StateFlow

import tj.alif.mobi.core.model.card.otp.OtpIntent
import tj.alif.mobi.core.model.card.otp.OtpUiState

interface InstallmentOtpViewModel {
    fun eventDispatcher(intent: OtpIntent)
    val uiState: StateFlow<OtpUiState>
}
