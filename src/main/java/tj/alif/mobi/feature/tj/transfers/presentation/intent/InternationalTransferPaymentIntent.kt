/*
 * Enumerates the payment actions of an international transfer: amount input, the currency sheet
 * and choice, card enabling, method switching and source card edits.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.intent

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue

sealed interface InternationalTransferPaymentIntent {
    /**
     * Carries an Android Context next to the amount, so this data class's equality, hashCode and
     * toString all take the context into account as well.
     */
    data class AmountChanged(val amount: String, val context: Context) :
        InternationalTransferPaymentIntent

    /**
     * The flag gives the wanted visibility, so one type both opens and closes the sheet.
     */
    data class ShowCurrencyBottomSheet(val show : Boolean) :
        InternationalTransferPaymentIntent



    data class CurrencySelected(val currency: String) :
        InternationalTransferPaymentIntent

    data class CardEnabled(val enabled: Boolean) :
        InternationalTransferPaymentIntent

    data class ChangeSelectedMethod(val name: String) :
        InternationalTransferPaymentIntent

    data class SourceCardNumberChange(val textFieldValue: TextFieldValue) :
        InternationalTransferPaymentIntent
}
