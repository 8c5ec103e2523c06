/*
 * Holds the add-email screen's state with defaults for every field; only otpStatus is a var, so it
 * can be reassigned in place.
 */
package tj.alif.mobi.presentation.state

import tj.alif.mobi.core.ui.components.otp.model.OtpResponse

data class AddEmailUiState(
    val email: String = "",
    val success: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String = "",
    val confirmSuccess: Boolean = false,
    val confirmErrorMessage: String = "",
    val btnEnabled: Boolean = false,
    val otp: Int? = null,
    val showSmsDialog: Boolean = false,

    var otpStatus: OtpResponse = OtpResponse()
)
