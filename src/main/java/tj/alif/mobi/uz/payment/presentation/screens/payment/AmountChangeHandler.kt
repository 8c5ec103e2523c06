/*
 * Converts an amount string to a whole number divided by 100 and dispatches it as an amount-change
 * intent.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import androidx.compose.ui.text.input.TextFieldValue

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent

internal class AmountChangeHandler(
    private val eventDispatcher: (PaymentIntent) -> Unit
) : (String) -> Unit {
    override fun invoke(amount: String) {
        eventDispatcher.invoke(
            PaymentIntent.AmountChanged(
                TextFieldValue(
                    amount.toInt().div(100).toString(),
                )
            )
        )
    }
}
