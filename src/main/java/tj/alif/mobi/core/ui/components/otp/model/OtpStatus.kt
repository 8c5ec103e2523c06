package tj.alif.mobi.core.ui.components.otp.model

/**
 * The states the code screen reports through OtpResponse.status, by name.
 */
enum class OtpStatus {
    OTP_ERROR
}
