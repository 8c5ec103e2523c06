/*
 * Builds a no-argument callback that sends OpenNextScreen to the given intent handler.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

fun InvoiceListNextScreenAction(
    intent: (InvoiceListQRPaymentViewModel.InvoiceListIntent) -> Unit
) = { intent(InvoiceListQRPaymentViewModel.InvoiceListIntent.OpenNextScreen) }
