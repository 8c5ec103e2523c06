/*
 * Lists the actions a budget requisite screen can send to its view model: the objects trigger
 * loads or error rechecks, and the data classes carry a new field value.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitebudget

sealed interface RequisiteBudgetIntent {
    object LoadFrequentRequisites: RequisiteBudgetIntent
    object ChangeAccountErrorState: RequisiteBudgetIntent
    object ChangeSenderNameError: RequisiteBudgetIntent
    object ChangePaymentDescriptionError: RequisiteBudgetIntent

    data class Title(val title: String): RequisiteBudgetIntent
    data class Account(val account: String): RequisiteBudgetIntent
    data class SenderName(val senderName: String): RequisiteBudgetIntent
    data class PaymentDescription(val paymentDescription: String): RequisiteBudgetIntent
    /**
     * Carries all three focus flags at once, so one intent states which field, if any, holds
     * focus.
     */
    data class ChangeFocus(
        val account: Boolean,
        val senderName: Boolean,
        val paymentDescription: Boolean
    ): RequisiteBudgetIntent
}
