/*
 * Shows the invoice calculator only when the screen that navigated here left both an "invoiceID"
 * request and an "invoiceModel" payload in its own SavedStateHandle. Both values, a Hilt view
 * model and the controller go to InvoiceCalculatorScreen; if either is missing, the destination
 * composes nothing.
 */
package tj.alif.mobi.installment.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.installment.invoice.InvoiceQRPaymentPayload
import tj.alif.mobi.installment.presentation.screens.qrpayment.calculator.InvoiceCalculatorScreen
import tj.alif.mobi.installment.presentation.screens.qrpayment.calculator.InvoiceCalculatorViewModel

internal class InvoiceCalculatorRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // The data is read from the previous entry, not the current one, so the caller must write
        // both keys into its own savedStateHandle before navigating. With no previous entry, the
        // value is null.
        val invoiceId = navController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<InvoiceListRequest>("invoiceID")

        if (invoiceId != null) {

            val invoiceModel = navController
                .previousBackStackEntry
                ?.savedStateHandle
                ?.get<InvoiceQRPaymentPayload>("invoiceModel")

            // The view model is requested only after both values are found, so an incomplete
            // hand-off never creates one for this entry.
            if (invoiceModel != null) {

                val invoiceCalculatorViewModel: InvoiceCalculatorViewModel = hiltViewModel()

                InvoiceCalculatorScreen(
                    navController,
                    invoiceCalculatorViewModel,
                    invoiceId,
                    invoiceModel
                )
            }
        }
    }
}
