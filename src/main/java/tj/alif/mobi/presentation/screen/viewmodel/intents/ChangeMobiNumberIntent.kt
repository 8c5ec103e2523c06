/*
 * Lists every action of the change-number screen. Some cases carry the phone number as a String
 * plus an otpSend flag. Others carry a country or status objects, and the object cases carry no
 * data.
 */
package tj.alif.mobi.presentation.screen.viewmodel.intents

import tj.alif.mobi.core.model.profile.response.CountriesForChangeNumber
import tj.alif.mobi.core.ui.components.otp.model.OtpResponse
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed interface ChangeMobiNumberIntent {

    data class CheckNumber(val number: String) : ChangeMobiNumberIntent

    data class SendOtp(val number: String, val otpSend: Boolean) : ChangeMobiNumberIntent

    /**
     * Unlike AddEmailIntent.ConfirmEmail, this case holds the code as a String, so leading zeros
     * are kept.
     */
    data class ConfirmOtp(
        val number: String,
        val otpSend: Boolean,
        val otp: String
    ) : ChangeMobiNumberIntent

    class SelectedCountry(val country:CountriesForChangeNumber) : ChangeMobiNumberIntent

    class OpenBottomSheet( val countries :Boolean = false) : ChangeMobiNumberIntent

    data class OnButtonEnabled(val enabled :Boolean = false) : ChangeMobiNumberIntent

    object DismissSmsCodeDialog : ChangeMobiNumberIntent

    object LogOut : ChangeMobiNumberIntent

    object Back : ChangeMobiNumberIntent

    object OpenSmsCodeDialog : ChangeMobiNumberIntent

    data class OtpStatus(val otpStatus: OtpResponse) : ChangeMobiNumberIntent

    /**
     * Both flags default to null, so a sender can leave them unset, which is distinct from an
     * explicit false.
     */
    data class InputStatus(val inputStatus: InputResponseData,val checkNumber :Boolean? = null, val sendOtp : Boolean? = null) : ChangeMobiNumberIntent
}
