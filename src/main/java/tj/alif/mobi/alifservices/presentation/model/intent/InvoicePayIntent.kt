/*
 * Sealed set of invoice payment events for account input, payment method, amount, the confirm
 * sheet and the account text field. They are data classes, so they compare by value.
 */
package tj.alif.mobi.alifservices.presentation.model.intent

import android.content.Context

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData

sealed interface InvoicePayIntent {
    data class ChangeAccountInputData(val inputData: InputResponseData) : InvoicePayIntent
    data class PaymentMethodChanged(val method: PaymentMethodProps) : InvoicePayIntent
    /**
     * As a data class, its equals and hashCode include the Context as well as the amount.
     */
    data class AmountFieldChanged(val amount: String, val context: Context) : InvoicePayIntent
    /**
     * The same event both opens the sheet (true) and closes it (false).
     */
    data class ShowConfirmBottomSheet(val show: Boolean) : InvoicePayIntent
    data class AccountChanged(val textFieldValue: TextFieldValue) : InvoicePayIntent
}
