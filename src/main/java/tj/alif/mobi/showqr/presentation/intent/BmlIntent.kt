/*
 * The sealed interface lists every action a Bml handler can receive. Some variants carry the
 * entered amount, the chosen method index or a Context, and the singletons carry nothing.
 */
package tj.alif.mobi.showqr.presentation.intent

import android.content.Context

sealed interface BmlIntent {

    /**
     * A data class compares all of its fields, Context included, so two AmountChanged values with
     * the same amount but different Contexts are not equal.
     */
    data class AmountChanged(
        val amount: String,
        val context: Context
    ) : BmlIntent

    data class CalculateCashback(
        val amount: String
    ) : BmlIntent

    data class ChangePaymentMethod(
        val index: Int,
        val context: Context
    ) : BmlIntent

    data class CheckPayment(
        val context: Context
    ) : BmlIntent

    object ClosePayment : BmlIntent

    object Pay : BmlIntent
}
