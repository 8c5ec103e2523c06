package tj.alif.mobi.core.ui.components.otp.model

/**
 * What the code screen shows under the OTP field: status is an OtpStatus name (or null for none),
 * message is the text shown with it. status is writable so an edit of the code can clear it.
 */
data class OtpResponse(
    var status: String? = null,
    val message: String? = null,
)
