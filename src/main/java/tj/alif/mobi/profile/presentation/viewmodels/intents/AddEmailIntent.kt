/*
 * Closed set of add-email view model events; singleton objects carry no data, while data classes
 * carry the typed text or an OTP as Int.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

//Add email viewModel intents
sealed interface AddEmailIntent {

    data class EmailChanged(val title: String) : AddEmailIntent
    data class SetOtp(val otp: Int) : AddEmailIntent
    object CloseErrorAlert : AddEmailIntent
    object SaveEmail : AddEmailIntent
    data class ConfirmEmail(val otp: Int) : AddEmailIntent

    object Reset : AddEmailIntent
}
