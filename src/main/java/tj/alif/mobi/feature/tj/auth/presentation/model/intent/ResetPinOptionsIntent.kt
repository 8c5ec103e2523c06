package tj.alif.mobi.feature.tj.auth.presentation.model.intent

//
// Actions/events that the user can perform on the reset PIN options screen
//
sealed interface ResetPinOptionsIntent {

    /**
     * Each option intent carries the new checked state, not a toggle.
     */
    data class PhoneChecked(val isChecked: Boolean) : ResetPinOptionsIntent

    data class EmailChecked(val isChecked: Boolean) : ResetPinOptionsIntent

    data class PassportChecked(val isChecked: Boolean) : ResetPinOptionsIntent
}
