/*
 * Top bar for the invoice goods list that shows a localized title and sends a NavigateUp intent
 * when back is clicked.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import tj.alif.mobi.R
import tj.alif.mobi.components.CustomTopAppBar

@Composable
internal fun InvoiceListTopBar(
    intent: (InvoiceListQRPaymentViewModel.InvoiceListIntent) -> Unit
) {
    val title = stringResource(id = R.string.nasia_list_of_goods)
    CustomTopAppBar(
        title = title,
        onBackClicked = { intent(InvoiceListQRPaymentViewModel.InvoiceListIntent.NavigateUp) }
    )
}
