/*
 * Click handler for a frequent-amount item: it turns the item string into an amount and then sends
 * UpdateFocus.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent

internal class FrequentAmountClick(
    private val eventDispatcher: (PaymentAmountIntent) -> Unit,
    private val nextItem: String
) : () -> Unit {
    override fun invoke() {
        // Integer division drops the remainder, so "150000" becomes "1500" and "12399" becomes
        // "123"; a non-numeric string makes toInt throw NumberFormatException.
        eventDispatcher(PaymentAmountIntent.AmountChanged((nextItem.toInt() / 100).toString()))
        eventDispatcher(PaymentAmountIntent.UpdateFocus)
    }
}
