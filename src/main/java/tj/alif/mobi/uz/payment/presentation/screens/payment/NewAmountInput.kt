/*
 * Text-change callback that forwards the typed amount to the dispatcher only while it is shorter
 * than ten characters.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent

private class NewAmountInput(
    private val eventDispatcher: (PaymentAmountIntent) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        // A string of 10 or more characters, such as "1234567890", sends no intent at all.
        if (it.length < 10) {
            eventDispatcher(PaymentAmountIntent.AmountChanged(it))
        }
    }
}
