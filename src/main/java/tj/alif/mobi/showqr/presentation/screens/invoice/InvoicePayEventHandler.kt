/*
 * Adapts InvoiceIntent callbacks into a plain function object that passes every intent unchanged
 * to the view model's eventDispatcher.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import tj.alif.mobi.showqr.presentation.intent.InvoiceIntent
import tj.alif.mobi.showqr.presentation.viewmodel.InvoiceViewModel

class InvoicePayEventHandler(
    private val viewModel: InvoiceViewModel,
) : (InvoiceIntent) -> Unit {
    override fun invoke(intent: InvoiceIntent) {
        viewModel.eventDispatcher(intent)
    }
}
