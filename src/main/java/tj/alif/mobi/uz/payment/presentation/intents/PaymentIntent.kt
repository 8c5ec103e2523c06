/*
 * Sealed set of messages for the main payment screen; payload-free actions are singleton objects,
 * and data classes compare by their values.
 */
package tj.alif.mobi.uz.payment.presentation.intents

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue

sealed interface PaymentIntent {
    data class AmountChanged(val amount: TextFieldValue) : PaymentIntent
    /**
     * isFrequent is private, so it cannot be read outside this class, yet it still counts in the
     * generated equals, hashCode and toString.
     */
    data class AccountChanged(val account: String, private val isFrequent: Boolean = false) : PaymentIntent
    object ChangeFocus : PaymentIntent
    object CheckProvider : PaymentIntent
    object Payment : PaymentIntent
    object CloseConfirm : PaymentIntent
    data class SetConfirmData(val context: Context) : PaymentIntent
    object CloseIntent : PaymentIntent
    data class SetFunctionalPrefix(val prefix: String) : PaymentIntent
    data class SetOtp(val otp: String) : PaymentIntent
    data class PaymentMethodChanged(val index: Int) : PaymentIntent
    data class MultiItemAccountChanged(
        val index: Int,
        val account: String
    ) : PaymentIntent
    data class SendMixPanelFirstInput(val focus: Boolean) : PaymentIntent
    data class SendMixPanelAmount(val focus: Boolean) : PaymentIntent
    object SendMixPanelClickPayButton : PaymentIntent
}
