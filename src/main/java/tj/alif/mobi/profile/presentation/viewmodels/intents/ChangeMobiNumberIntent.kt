/*
 * Closed set of events for the change-number view model, covering number checks, OTP sending and
 * confirmation, button state, navigation back, to success and logout.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed interface ChangeMobiNumberIntent {
    /**
     * sendOtp is private, so only this class can read it, yet it still takes part in the generated
     * equals, hashCode and toString.
     */
    data class InputStatus(
        val inputStatus: InputResponseData,
        val checkNumber: Boolean?,
        private val sendOtp: Boolean?
    ) : ChangeMobiNumberIntent

    data class CheckNumber(val number: String) : ChangeMobiNumberIntent
    data class SendOtp(val number: String, val otpSend: Boolean) : ChangeMobiNumberIntent
    data class OnButtonEnabled(val enabled: Boolean = false) : ChangeMobiNumberIntent

    data class ConfirmOtp(
        val number: String,
        val otpSend: Boolean,
        val otp: String
    ) : ChangeMobiNumberIntent
    object NavigateToSuccessPage : ChangeMobiNumberIntent
    object Back : ChangeMobiNumberIntent
    object LogOut : ChangeMobiNumberIntent
}
