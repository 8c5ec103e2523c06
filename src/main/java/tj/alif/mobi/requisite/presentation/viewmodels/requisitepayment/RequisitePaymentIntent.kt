/*
 * Lists the actions a payment screen's view model receives, each as a data class carrying its
 * inputs; because the interface is sealed, a when over it can be checked for exhaustiveness.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitepayment

import android.content.Context
import tj.alif.mobi.core.model.payment.PaymentMethodData

sealed interface RequisitePaymentIntent {
    /**
     * method may be null; index travels alongside it.
     */
    data class ChangeSelectedPaymentMethod(val method : PaymentMethodData?, val index: Int, val context: Context): RequisitePaymentIntent
    data class ChangeAmountChecking(val value : Boolean): RequisitePaymentIntent
    data class ChangeFocus(val value: Boolean): RequisitePaymentIntent
    /**
     * The amount arrives as raw text, not as a parsed number.
     */
    data class AmountChanged(val value: String, val context: Context): RequisitePaymentIntent
    data class LoadCards(val context: Context): RequisitePaymentIntent
    data class ChangeStatePaymentResult(val value: Boolean): RequisitePaymentIntent
    data class TransferToCard(val otpCode: String): RequisitePaymentIntent
    data class ChangeMyIdMessage(val value: String): RequisitePaymentIntent
    data class ChangeStateOtpScreen(val value: Boolean): RequisitePaymentIntent
    /**
     * Defaults to true, so constructing it with no argument sets the flag to true.
     */
    data class ChangeStateMyIdScreen(val value: Boolean = true): RequisitePaymentIntent
}
