/*
 * Click handler that turns a back tap into a NavigateUp intent and leaves the navigation itself to
 * whoever handles the intent callback.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import tj.alif.mobi.installment.presentation.screens.qrpayment.calculator.InvoiceCalculatorViewModel.InvoiceCalculatorIntent

internal class InvoiceCalculatorViewNavigateUpClick(
    private val intent: (InvoiceCalculatorIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        intent(InvoiceCalculatorIntent.NavigateUp)
    }
}
