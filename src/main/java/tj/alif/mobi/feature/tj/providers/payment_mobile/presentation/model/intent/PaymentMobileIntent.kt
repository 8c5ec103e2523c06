/*
 * Sealed set of input intents for the payment form: text edits carry a whole TextFieldValue, so
 * cursor and selection travel with the text.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import tj.alif.mobi.core.model.payment.PaymentMethodProps

sealed interface PaymentMobileIntent {
    data class PhoneTextChanged(val textField: TextFieldValue) : PaymentMobileIntent
    data class AmountTextChanged(val textField: TextFieldValue, val context: Context) :
        PaymentMobileIntent

    /**
     * Defaults to false, so SalomSelected() with no argument means deselected.
     */
    data class SalomSelected(val selected: Boolean = false) : PaymentMobileIntent
    data class PaymentMethodChanged(val method: PaymentMethodProps) : PaymentMobileIntent
    data class ShowConfirmBottomSheet(val isShow: Boolean) : PaymentMobileIntent
}
