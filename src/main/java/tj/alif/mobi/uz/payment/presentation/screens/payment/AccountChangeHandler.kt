/*
 * Turns a chosen account string into two intents, an account change and then a focus change, both
 * sent through the given dispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent

internal class AccountChangeHandler(
    private val eventDispatcher: (PaymentIntent) -> Unit
) : (String) -> Unit {
    override fun invoke(account: String) {
        eventDispatcher.invoke(PaymentIntent.AccountChanged(account))
        eventDispatcher.invoke(PaymentIntent.ChangeFocus)
    }
}
