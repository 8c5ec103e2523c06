/*
 * Intent handler that passes every PaymentAmountIntent straight to the view model's
 * eventDispatcher, with no filtering or change, so it can be used wherever a (PaymentAmountIntent)
 * -> Unit is expected.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import tj.alif.mobi.uz.payment.presentation.intents.PaymentAmountIntent
import tj.alif.mobi.uz.payment.presentation.viewmodels.PaymentAmountViewModel

private class ViewModelEventForwarderCopy(
    private val viewModel: PaymentAmountViewModel
) : (PaymentAmountIntent) -> Unit {
    override fun invoke(intent: PaymentAmountIntent) {
        viewModel.eventDispatcher(intent)
    }
}
