/*
 * Sealed set of amount-screen messages; payload-free actions are singleton objects, and only three
 * of the messages carry data.
 */
package tj.alif.mobi.uz.payment.presentation.intents

import android.content.Context

sealed interface PaymentAmountIntent {
    object CloseConfirm : PaymentAmountIntent
    object Payment : PaymentAmountIntent
    object UpdateFocus : PaymentAmountIntent
    object CloseIntent : PaymentAmountIntent
    object DisableToolTip : PaymentAmountIntent
    data class AmountChanged(val amount: String): PaymentAmountIntent
    /**
     * Carries an Android Context, so holding on to this message keeps that Context reachable.
     */
    data class SetConfirmData(val context: Context): PaymentAmountIntent
    data class PaymentMethodChanged(val index: Int): PaymentAmountIntent
}
