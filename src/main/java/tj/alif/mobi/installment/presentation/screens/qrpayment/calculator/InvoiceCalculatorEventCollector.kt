/*
 * Turns events from the invoice calculator's event flow into UI actions: it navigates back, shows
 * an alert when an error flag is set, or passes result data to the success page and then navigates
 * there. Any other event type is ignored.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.calculator

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.screens.qrpayment.calculator.InvoiceCalculatorViewModel.InvoiceCalculatorEvent

internal class InvoiceCalculatorEventCollector(
    private val navController: NavController,
    private val context: Context
) : FlowCollector<InvoiceCalculatorEvent> {

    override suspend fun emit(event: InvoiceCalculatorEvent) {
        when (event) {
            is InvoiceCalculatorEvent.NavigateUp -> navController.navigateUp()
            is InvoiceCalculatorEvent.ErrorChanged -> if (event.isError)
                // An ErrorChanged with isError false does nothing here.
                AlifAlert.showAlert(context = context, message = event.errorText)
            is InvoiceCalculatorEvent.OpenSuccessPage -> {
                AlifAlert.hideProgressDialog()
                // Both writes go to the calculator's own back-stack entry, so they must run before
                // navigate; after it, currentBackStackEntry is the success page.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "successPageData", event.successPageData
                )
                navController.currentBackStackEntry?.saveState(
                    bundleOf("successPageData" to event.successPageData)
                )
                navController.navigate(InstallmentScreens.InvoiceQRPaymentSuccessPage.route)
            }
            else -> {}
        }
    }
}
