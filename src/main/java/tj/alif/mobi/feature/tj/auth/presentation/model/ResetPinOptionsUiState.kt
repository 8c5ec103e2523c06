/*
 * Immutable state for choosing a PIN reset option, holding email, passport and device checkbox
 * flags, phone and email text, and confirmation, error, success and loading values. otpResponse is
 * nullable but starts as a default OtpResponse.
 */
package tj.alif.mobi.feature.tj.auth.presentation.model

import tj.alif.mobi.core.ui.components.otp.model.OtpResponse

data class ResetPinOptionsUiState(
    val emailChecked: Boolean = false,
    val passportChecked: Boolean = false,
    val deviceChecked: Boolean = false,
    val phone: String = "",
    val needConfirm: Boolean = false,
    val errorMessage: String = "",
    val success: Boolean = false,
    val email: String = "",
    val loading: Boolean = false,
    val otpResponse: OtpResponse? = OtpResponse()
)
