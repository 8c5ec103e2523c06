/*
 * Defines the closed set of actions an OTP screen can emit: data classes carry a typed value,
 * while objects are argument-free singletons.
 */
package tj.alif.mobi.core.model.card.otp

sealed interface OtpIntent {
    data class ChangeMyIdMessage(val value: String) : OtpIntent

    data class ConfirmBtnClick(val smdCode: String) : OtpIntent
    data class SMSCodeChange(val value: String) : OtpIntent
    data class ShowSnackBar(val value: Boolean) : OtpIntent
    data class PaymentResultState(val value: Boolean) : OtpIntent
    data class TransferMultipleCard(val index: Int) : OtpIntent
    object CloseOtpScreen : OtpIntent
    object ChangePhoneNumber : OtpIntent
    object SenAgainClick : OtpIntent
    object MakeDefault : OtpIntent
    object Pay : OtpIntent
    /**
     * Unlike the other cases, its field is a var, so a received instance can be changed after
     * creation.
     */
    data class SmsFulled(var status: Boolean) : OtpIntent
}
