/*
 * Lists the actions this screen can send: edits to three text fields, a focus change, three error
 * triggers and a title; because the interface is sealed, a `when` over it can be exhaustive.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisiteaccountsecond

sealed interface RequisiteAccountSecondIntent {
    /**
     * Carries one flag per field, so a single intent sets all three focus states together.
     */
    data class ChangeFocus(
        val receiverName: Boolean,
        val senderName: Boolean,
        val paymentDescription: Boolean
    ) : RequisiteAccountSecondIntent

    data class ReceiverName(val receiverName: String) : RequisiteAccountSecondIntent
    data class SenderName(val senderName: String) : RequisiteAccountSecondIntent
    data class PaymentDescription(val paymentDescription: String) : RequisiteAccountSecondIntent

    object ChangePaymentDescriptionError : RequisiteAccountSecondIntent
    object ChangeReceiverNameError : RequisiteAccountSecondIntent
    object ChangeSenderNameError : RequisiteAccountSecondIntent

    data class Title(val title: String = "") : RequisiteAccountSecondIntent

}
