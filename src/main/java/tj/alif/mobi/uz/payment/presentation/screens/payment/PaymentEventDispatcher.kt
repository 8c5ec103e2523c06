/*
 * Adapts the view model to a plain (PaymentIntent) -> Unit function by forwarding every intent to
 * its eventDispatcher.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentViewModel

internal class PaymentEventDispatcher(
    private val viewModel: PaymentViewModel
) : (PaymentIntent) -> Unit {
    override fun invoke(intent: PaymentIntent) {
        viewModel.eventDispatcher(intent)
    }
}
