/*
 * Lists every action of the add-email screen. The interface is sealed, so a when over it can cover
 * all cases without an else branch.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

import tj.alif.mobi.core.ui.components.otp.model.OtpResponse

sealed interface AddEmailIntent {

    object CloseErrorAlert : AddEmailIntent

    data class EmailChanged(val title: String) : AddEmailIntent

    data class ConfirmEmail(val otp: Int) : AddEmailIntent

    object SaveEmail : AddEmailIntent

    object Reset : AddEmailIntent

    data class OtpStatus(val otpStatus: OtpResponse) : AddEmailIntent

    /**
     * When built with no argument, SetOtp carries 0.
     */
    data class SetOtp(val otp: Int = 0) : AddEmailIntent
}
