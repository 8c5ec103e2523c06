/*
 * Collects the events emitted by InvoiceListQRPaymentViewModel and turns each one into a side
 * effect on the screen. An event can show an alert or navigate back. It can also store values on
 * the current back stack entry and move to the calculator route. Finally, it can show the bottom
 * sheet and send two intents back to the same view model. Event types not matched below are
 * ignored.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens

internal class InvoiceListEventCollector(
    private val navController: NavController,
    private val argument: InvoiceListRequest,
    private val screenState: State<InvoiceListState>,
    private val context: Context,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: InvoiceListQRPaymentViewModel,
) : FlowCollector<InvoiceListQRPaymentViewModel.InvoiceListEvent> {

    /**
     * This runs in the collecting coroutine, so a branch that suspends holds back the handling of
     * later events until it returns.
     */
    override suspend fun emit(event: InvoiceListQRPaymentViewModel.InvoiceListEvent) {
        when (event) {
            is InvoiceListQRPaymentViewModel.InvoiceListEvent.ErrorChanged -> {
                // Only a true flag shows an alert with errorText. A false flag does nothing, so no
                // alert is cleared here.
                if (event.isError) {
                    AlifAlert.showAlert(context = context, message = event.errorText)
                }
            }

            is InvoiceListQRPaymentViewModel.InvoiceListEvent.NavigateUp -> navController.navigateUp()

            is InvoiceListQRPaymentViewModel.InvoiceListEvent.OpenNextScreen -> {
                // The entry that is current before navigate is the list screen's, so both keys end
                // up on that entry and not on the calculator's.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "invoiceID", argument
                )
                navController.currentBackStackEntry?.saveState(
                    bundleOf(
                        "invoiceID" to argument
                    )
                )

                val invoiceModel = screenState.value.invoiceList
                // When the list is null, the invoiceModel key is left as it was and may still hold
                // a value from an earlier visit.
                if (invoiceModel != null) {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "invoiceModel", invoiceModel
                    )
                    navController.currentBackStackEntry?.saveState(
                        bundleOf(
                            "invoiceModel" to invoiceModel
                        )
                    )
                }
                // Navigation comes last so that every write above lands while the list entry is
                // still current.
                navController.navigate(InstallmentScreens.InvoiceCalculatorQRPayment.route)
            }

            is InvoiceListQRPaymentViewModel.InvoiceListEvent.BottomSheetState -> {
                if (event.status) {
                    // show() suspends until the sheet is shown, so both intents are sent only
                    // after that. A false status does nothing and does not hide the sheet.
                    modalBottomSheetState.show()
                    viewModel.onIntent(
                        InvoiceListQRPaymentViewModel.InvoiceListIntent.ExpiredStatusChanged(
                            true
                        )
                    )
                    viewModel.onIntent(InvoiceListQRPaymentViewModel.InvoiceListIntent.LimitChanged(true))
                }
            }

            else -> Unit
        }
    }
}
