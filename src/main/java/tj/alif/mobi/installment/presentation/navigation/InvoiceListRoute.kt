/*
 * Shows the QR payment invoice list from an InvoiceListRequest that the preceding destination
 * stored under "invoice" in its SavedStateHandle. When that value is present, it is passed with
 * the controller and a Hilt view model to InvoiceListScreen; otherwise the destination composes
 * nothing.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.installment.presentation.screens.qrpayment.invoice.InvoiceListQRPaymentViewModel
import tj.alif.mobi.installment.presentation.screens.qrpayment.invoice.InvoiceListScreen

internal class InvoiceListRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // This is a different key from the "invoiceID" key that the calculator route reads, even
        // though both hold an InvoiceListRequest.
        val invoice = navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<InvoiceListRequest>("invoice")
        if (invoice != null) {
            // The view model is created only inside the null check, so a missing request leaves
            // this entry without one.
            val viewModel: InvoiceListQRPaymentViewModel = hiltViewModel()
            InvoiceListScreen(
                navController,
                viewModel,
                invoice
            )
        }
    }
}
